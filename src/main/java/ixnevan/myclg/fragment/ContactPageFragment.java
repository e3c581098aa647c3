/*
 * Shows the static contact layout and sets the host activity's toolbar title to Contact Us. It
 * fetches nothing and keeps only the inflated root view.
 */
package ixnevan.myclg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sgdtp.myclg.R;

public class ContactPageFragment extends Fragment {
    View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        // The toolbar is looked up through the host activity, since it is not part of this
        // fragment's layout.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView actv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actv_title.setText("Contact Us");
        return rootView;
    }
}
