// Stand-in: the name the merged code in app/ui/MultiTypeListener.kt uses; it hands on to RecyclerView.LayoutManager.
package recycler

typealias LayoutManager = androidx.recyclerview.widget.RecyclerView.LayoutManager
