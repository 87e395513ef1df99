package selection;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.ui.MultiTypeListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garlefen.tinyappstore.activity.MainActivity;

/**
 * MainActivity's bottom navigation listener. The tab switch itself is MultiTypeListener's menu
 * branch, which finds this listener (and through target the activity) on the view's tag.
 */
public final class SelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Object target;
    public final BottomNavigationView view;

    public SelectionListener(MainActivity activity, BottomNavigationView view) {
        this.target = activity;
        this.view = view;
        // MultiTypeListener reads this tag to reach the listener, and through it the activity.
        view.setTag(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((MainActivity) target).createTabFragments();
        // The menu branch answers false to let the item be selected, as a menu callback does; it
        // does not read the menu.
        return !new MultiTypeListener(view, 11).onMenuItemSelected((MenuBuilder) view.getMenu(), item);
    }
}
