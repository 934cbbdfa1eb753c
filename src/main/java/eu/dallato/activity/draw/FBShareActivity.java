/*
 * Empty FragmentActivity subclass marked deprecated; it adds no behaviour of its own.
 */
package eu.dallato.activity.draw;

import androidx.fragment.app.FragmentActivity;

@Deprecated
public class FBShareActivity extends FragmentActivity {
}
