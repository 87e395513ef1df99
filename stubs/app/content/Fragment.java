// Stands in for androidx.fragment's Fragment under the name the app.content screens use (the same class as p_2).
package app.content;

public class Fragment extends androidx.fragment.app.p_2 {
}
