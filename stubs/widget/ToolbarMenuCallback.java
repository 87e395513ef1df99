// Stand-in: minimal declaration of a library-internal type (Toolbar's menu-view click listener) that the merged code in app/content/MultiTypeHandler.java references.
package widget;

import androidx.appcompat.widget.ActionMenuView;


public abstract class ToolbarMenuCallback implements ActionMenuView.OnMenuItemClickListener {
    public Object owner;
}
