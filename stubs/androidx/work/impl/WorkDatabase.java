// Stand-in: minimal declaration of WorkManager's WorkDatabase (not served) that the merged code in app/content/MultiTypeHandler.java takes.
package androidx.work.impl;

public class WorkDatabase {
}
