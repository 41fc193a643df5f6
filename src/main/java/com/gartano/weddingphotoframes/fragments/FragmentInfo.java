/*
 * Builds the about screen. It inflates the layout and loads one font from assets, then fills three
 * TextViews in black with that font: the credits text as HTML, the privacy policy title and a
 * clickable policy link. Text size is set to 15 on extra-large screens and to 9 on all other
 * screens.
 */
package com.gartano.weddingphotoframes.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartano.weddingphotoframes.R;
import com.gartano.weddingphotoframes.utils.AppConstant;

public class FragmentInfo extends Fragment {

    TextView aboutText, privacy_policy_title, privacy_policy_link;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_info, container,
                false);

        // createFromAsset runs on every view creation and throws a RuntimeException if the font
        // asset named by AppConstant.MY_FONT cannot be found.
        typeface= Typeface.createFromAsset(getActivity().getAssets(), AppConstant.MY_FONT);

        // About
        aboutText = rootView.findViewById(R.id.fragment_info_text_textview);
        // Html.fromHtml turns the markup in the string resource into styled spans before it is
        // displayed.
        aboutText.setText(Html.fromHtml(getString(R.string.about_credits_text)));
        aboutText.setTypeface(typeface);
        aboutText.setTextColor(Color.BLACK);

        // Privacy policy title
        privacy_policy_title = rootView.findViewById(R.id.text_privacy_police);
        privacy_policy_title.setText(getString(R.string.privacyPolicyTitle));
        privacy_policy_title.setTypeface(typeface);
        privacy_policy_title.setTextColor(Color.BLACK);

        // Privacy policy link
        privacy_policy_link = rootView.findViewById(R.id.privacy_police_link);
        privacy_policy_link.setText(Html.fromHtml("<a href=\"https://app-publisher.example/privacy\">Click here to see more about privacy policy</a>"));
        privacy_policy_link.setTypeface(typeface);
        // The anchor span takes its colour from the link text colour rather than the normal text
        // colour, so both colours are set.
        privacy_policy_link.setLinkTextColor(Color.BLACK);
        privacy_policy_link.setTextColor(Color.BLACK);
        // Without LinkMovementMethod, taps on the anchor would not open the link.
        privacy_policy_link.setMovementMethod(LinkMovementMethod.getInstance());

        // configure text size
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            aboutText.setTextSize(15);
            privacy_policy_title.setTextSize(15);
            privacy_policy_link.setTextSize(15);
        } else {
            aboutText.setTextSize(9);
            privacy_policy_title.setTextSize(9);
            privacy_policy_link.setTextSize(9);
        }

        return rootView;
    }

}
