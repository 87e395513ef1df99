// Stands in for AppCompat's AppCompatActivity under its obfuscated name i.g (a thin subclass handing on to the real activity, through ui.BaseActivity).
package i;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.I_2;

public class g extends ui.BaseActivity {

    /** setSupportActionBar(Toolbar) */
    public final void t(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar(), with the ActionBar calls under their obfuscated names. */
    public final Bar l() {
        return new Bar(getSupportActionBar());
    }

    /** getSupportFragmentManager() */
    public final I_2 m() {
        return new I_2(getSupportFragmentManager());
    }

    /** AppCompat's ActionBar as the screens call it. */
    public static final class Bar {
        private final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** setDisplayHomeAsUpEnabled(boolean) */
        public void B(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** setDisplayShowHomeEnabled(true) */
        public void C() {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        /** setSubtitle(CharSequence) */
        public void E(CharSequence subtitle) {
            actionBar.setSubtitle(subtitle);
        }

        /** setTitle(CharSequence) */
        public void F(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
