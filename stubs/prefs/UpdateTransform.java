// Stand-in: minimal declaration of a library-internal type (the datastore preferences update lambda) that the merged code in app/content/MultiTypeHandler.java creates.
package prefs;

import functions.Transform;

public class UpdateTransform implements Transform {
    public UpdateTransform(Transform transform, Object completion, int kind) {
    }
}
