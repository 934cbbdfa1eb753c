/*
 * Fragment that only inflates the fragment_fb_login layout without attaching it to its container;
 * it holds no state and wires no listeners.
 */
package eu.dallato.activity.draw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import eu.dallato.activity.R;

@Deprecated
public class FBLoginFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fb_login, container, false);
        return view;
    }
}
