/*
 * Packs many unrelated listeners and helpers into one class. Each constructor fixes kind and
 * target, and most methods cast target to the one type they need, so an instance only works for
 * the methods that match what it was built with. The fragments in this package pass themselves
 * with a kind to get onResponse and onErrorResponse, where kind picks the fragment type and the
 * screen update. Other methods serve scrolling, window insets, menus, slider clicks, timing
 * reports, preference clearing, response delivery on a handler, and a versioned state slot that
 * getState reads and updateState changes.
 */
package app.content;

import viewcompat.FlingTarget;
import viewcompat.ViewRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Te;
import com.google.android.gms.internal.ads.mf;
import com.google.android.material.appbar.AppBarLayout;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;
import com.garlefen.tinyappstore.app.AppController;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import app.util.ErrorLogger;
import app.models.CategoryItem;
import result.ResultCallback;
import result.ResultData;
import timing.TimingCallback;
import metrics.LoadTracker;
import ads.AdController;
import actionbar.ToolbarActionHost;
import flow.StateHolder;
import symbols.Sentinel;
import store.State;
import store.ClosedState;
import store.DataState;
import store.FailedState;
import store.UnreadState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import executors.HandlerExecutor;
import tasks.DeliveryTask;
import text.TextHelper;
import mediation.MediationListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import slider.BaseSliderView;

/** Implements several listener interfaces at once; `kind` selects the
 *  behaviour and `target` is the object it acts on. */
public final class KindedCallback
    implements Response.Listener<JSONObject>, Response.ErrorListener, BaseSliderView.OnSliderClickListener, OnApplyWindowInsetsListener, ResultCallback, CancellationSignal.OnCancelListener, FlingTarget, Kt, mf, TimingCallback, MenuBuilder.Callback
{
    /**
     * Picks the branch in onResponse and onErrorResponse. The single-purpose constructors set a
     * fixed value instead, such as 19 for the Handler one and 21 for the Context one.
     */
    public final int kind;
    /**
     * Each method casts this to the type it expects, so a callback built with another target type
     * throws ClassCastException at that cast.
     */
    public final Object target;

    /**
     * The adapter argument is not kept; only the listener is stored, with kind 18.
     */
    public KindedCallback(AbstractAdViewAdapter adapter, MediationListener listener) {
        this.kind = 18;
        this.target = listener;
    }

    /**
     * Builds its own target from kind: 16 gives a StateHolder starting at UnreadState, the form
     * updateState and getState expect; 28 gives an empty ConcurrentHashMap; every other kind gives
     * an AtomicInteger at 0.
     */
    public KindedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new StateHolder(UnreadState.INSTANCE);
                break;
            case 28:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                break;
            default:
                this.target = new AtomicInteger(0);
                break;
        }
    }

    /**
     * General form used by the fragments, for example new KindedCallback(fragment, 0) for the
     * category list; the caller must pair each kind with the matching target type.
     */
    public KindedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch logs the error through ErrorLogger first, then undoes the loading state of its
     * own form so the user can act again.
     */
    @Override public void onErrorResponse(VolleyError error) {
        switch (kind) {
        case 6: {
            ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
            LoginFragment that = (LoginFragment) target;
                    // Re-enabling the button and resetting its text lets the user retry after a
                    // failed sign-in.
                    that.signInButton.setEnabled(true);
                    that.signInButton.setText(R.string.alert_2);
                    that.progressBar.setVisibility(View.INVISIBLE);
        } break;
        // Besides restoring the form, this branch swaps the container for a MessageFragment error
        // screen whose page title is the error title, not the fragment's own title.
        case 3: {
            ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
            EditProfileFragment that = (EditProfileFragment) target;
                    that.submitButton.setEnabled(true);
                    that.submitButton.setText(R.string.alert_1);
                    that.progressBar.setVisibility(View.INVISIBLE);
                    final String theTitle = that.getString(R.string.error_message_title);
                    final String messageDescription = that.getString(R.string.error_message_description);
                    final String messageButton = that.getString(R.string.error_message_button);

                    Fragment fragment = new MessageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", that.getString(R.string.error_message_title));
                    bundle.putString("messageImage", "img_no_internet_satellite");
                    bundle.putString("messageTitle", theTitle);
                    bundle.putString("messageDescription", messageDescription);
                    bundle.putString("messageButton", messageButton);
                    fragment.setArguments(bundle);

                    // requireFragmentManager throws IllegalStateException if the fragment is no
                    // longer attached when the error arrives.
                    FragmentManager fragmentManager = that.requireFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.container, fragment);
                    ft.commit();
        } break;
        case 7: {
            ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
            PagesFragment that = (PagesFragment) target;
                    that.progressBar.setVisibility(View.INVISIBLE);
                    // The no-data card is hidden as well, and unlike case 3 the message screen
                    // keeps the pages fragment's own title.
                    that.noDataCard.setVisibility(View.GONE);
                    final String theTitle = that.getString(R.string.error_message_title);
                    final String messageDescription = that.getString(R.string.error_message_description);
                    final String messageButton = that.getString(R.string.error_message_button);

                    Fragment fragment = new MessageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", that.title);
                    bundle.putString("messageImage", "img_no_internet_satellite");
                    bundle.putString("messageTitle", theTitle);
                    bundle.putString("messageDescription", messageDescription);
                    bundle.putString("messageButton", messageButton);
                    fragment.setArguments(bundle);

                    FragmentManager fragmentManager = that.requireFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.container, fragment);
                    ft.commit();
        } break;
        case 5: {
            ErrorLogger.finishLog(error, ErrorLogger.beginLog("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
            LanguagesFragment that = (LanguagesFragment) target;
                    // Same error screen as case 7, but there is no no-data card to hide.
                    that.progressBar.setVisibility(View.INVISIBLE);
                    final String theTitle = that.getString(R.string.error_message_title);
                    final String messageDescription = that.getString(R.string.error_message_description);
                    final String messageButton = that.getString(R.string.error_message_button);

                    Fragment fragment = new MessageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", that.title);
                    bundle.putString("messageImage", "img_no_internet_satellite");
                    bundle.putString("messageTitle", theTitle);
                    bundle.putString("messageDescription", messageDescription);
                    bundle.putString("messageButton", messageButton);
                    fragment.setArguments(bundle);

                    FragmentManager fragmentManager = that.requireFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.container, fragment);
                    ft.commit();
        } break;
        // Any kind not listed lands here and casts target to SignupFragment, so only sign-up
        // requests may use such a kind.
        default: {
            ErrorLogger.finishLog(error, ErrorLogger.beginLog("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
            SignupFragment that = (SignupFragment) target;
                    that.signUpButton.setEnabled(true);
                    that.signUpButton.setText(R.string.alert_5);
                    that.progressBar.setVisibility(View.INVISIBLE);
        } break;
        }
    }

    /**
     * All four arguments are ignored; the call is only forwarded when the controller's listener is
     * set, and does nothing while it is null.
     */
    @Override public void u(String first, int type, String second, boolean visible) {
        AdController that = (AdController) target;
        Te listener = that.listener;
        if(listener != null){
            listener.Z();
        }
    }

    @Override public float getScrollFactor() {
        NestedScrollView that = (NestedScrollView) target;
        return -android.view.ViewConfiguration.get(that.getContext()).getScaledVerticalScrollFactor();
    }

    @Override public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        AppBarLayout that = (AppBarLayout) target;
            WeakHashMap transitionNameMap = ViewRegistry.viewMap;
            // Insets only count when the bar fits system windows; otherwise childInsets stays null
            // and drawing is switched off below.
            WindowInsetsCompat childInsets = that.getFitsSystemWindows() ? compat : null;

            // Redraw and relayout happen on every dispatch.
            {

              // Drawing is switched on only when there is something to draw and insets to draw it
              // in.
              that.setWillNotDraw(!(that.getStatusBarForeground() != null && childInsets != null));
              that.requestLayout();
            }
            // The incoming insets are returned unchanged, so none are consumed here.
            return compat;
    }

    @Override public boolean flingScroll(float velocityY) {
        NestedScrollView that = (NestedScrollView) target;
            // A zero velocity returns false without touching the scroll; any other value is
            // truncated toward zero, for example -850.9 flings with -850.
            if (velocityY == 0.0f) {
              return false;
            }

            cancelScrollAnimation();
            that.fling((int) velocityY);
            return true;
    }

    @Override public void onResponse(JSONObject response) {
        // Kind 0 fills the category grid and kind 1 finishes a password change. Every other kind,
        // such as 2 from the profile-image upload, finishes an image upload.
        switch (kind) {
        case 0: {
            CategoryListFragment that = (CategoryListFragment) target;
                    try {
                        JSONObject dataObject = response.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("categories");
                        // An empty list, for example {"data":{"categories":[]}}, replaces the grid
                        // with a no-data message; the loop below then runs zero times.
                        if(jsonArray.length()==0){
                            final String theTitle = that.getString(R.string.container_fragment_info_title);
                            final String messageDescription = that.getString(R.string.container_fragment_info_description);
                            final String messageButton = that.getString(R.string.container_fragment_info_button);

                            Fragment frag = new MessageFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("theTitle", that.title);
                            bundle.putString("messageImage", "img_no_data_found");
                            bundle.putString("messageTitle", theTitle);
                            bundle.putString("messageDescription", messageDescription);
                            bundle.putString("messageButton", messageButton);
                            frag.setArguments(bundle);

                            FragmentManager fragmentManager = that.requireFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.container, frag);
                            ft.commit();
                        }
                        // Each parsed item is added to the list and the adapter is notified at
                        // once. If a later entry lacks a field, the JSONException stops the loop
                        // and the items added before it stay on screen.
                        for(int i = 0; i < jsonArray.length(); i++){
                            CategoryItem categoryItem = new CategoryItem();
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            categoryItem.id = jObject.getString("id");
                            categoryItem.parentId = jObject.getString("parent_id");
                            categoryItem.typeId = jObject.getString("type_id");
                            categoryItem.title = jObject.getString("title");
                            categoryItem.image = jObject.getString("image");
                            String color = jObject.getString("color");
                            that.items.add(categoryItem);
                            that.adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String s = "Volley Catch Error: " + e;
                        Log.d("MyTag", s);
                        Context applicationContext = that.getActivity();
                        ErrorLogger.showError("Volley Catch Error: ", e, applicationContext, Toast.LENGTH_LONG);
                    }
                    // Placed after the try so the spinner hides on success, on an empty list and
                    // on a parse error alike.
                    that.progressBar.setVisibility(View.INVISIBLE);
        } break;
        case 1: {
            ChangePasswordFragment that = (ChangePasswordFragment) target;
                    // A response without a data object counts as failure and goes to the catch
                    // block, leaving the user on the form.
                    try {
                        // Get the dataObject
                        JSONObject dataObject = response.getJSONObject("data");
                        Log.d("MyTag", "dataObject: " + dataObject);
                        // Show a toast
                        Toast.makeText(that.getActivity(), R.string.fragment_create_post_toast_2, Toast.LENGTH_LONG).show();
                        // Navigate the user back to the menu page
                        // Clear the fragment back stack
                        FragmentManager fm = that.requireFragmentManager();
                        // The count is read once and each popBackStack call queues one pop. A
                        // stack of 3 entries therefore queues 3 pops, followed by the replace that
                        // puts the account menu in the container.
                        int backStackCount = fm.getBackStackEntryCount();
                        for (int i = 0; i < backStackCount; i++) {
                            fm.popBackStack();
                        }

                        Fragment fragment = new AccountMenuFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("theTitle", that.getString(R.string.menu_title));
                        bundle.putString("theKeywords", "");
                        fragment.setArguments(bundle);

                        FragmentManager fragmentManager = that.requireFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        // Reordering lets the fragment manager optimize the queued pops and this
                        // replace as one set of operations.
                        ft.setReorderingAllowed(true);
                        ft.replace(R.id.container, fragment);
                        ft.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The raw response is shown and logged, so the server's reply can be seen
                        // when it lacks a data object.
                        Toast.makeText(that.getActivity(), ""+response, Toast.LENGTH_LONG).show();
                        Log.d("MyTag", "Volley Catch Error 1: " + e);
                        Log.d("MyTag", "Volley Catch Error 2: " + response);
                    }
                    // Runs on both paths, so the submit button is usable again whether or not the
                    // change succeeded.
                    that.submitButton.setEnabled(true);
                    that.submitButton.setText(R.string.menu_submission_form_button);
                    that.progressBar.setVisibility(View.INVISIBLE);
        } break;
        // Same flow as kind 1, applied to the image upload, plus the stored image name.
        default: {
            ProfileImageFragment that = (ProfileImageFragment) target;
                    try {
                        // Get the dataObject
                        JSONObject dataObject = response.getJSONObject("data");
                        // Once data is present, the app-wide userImage is set to newImageName plus
                        // ".jpeg", for example "u42" becomes "u42.jpeg".
                        Log.d("MyTag", "dataObject: " + dataObject);
                        // Show a toast
                        Toast.makeText(that.getActivity(), R.string.fragment_image_search_toast_1, Toast.LENGTH_LONG).show();
                        ((AppController) that.getActivity().getApplication()).userImage = (that.newImageName+".jpeg");
                        // Navigate the user back to the menu page
                        // Clear the fragment back stack
                        FragmentManager fm = that.requireFragmentManager();
                        int backStackCount = fm.getBackStackEntryCount();
                        for (int i = 0; i < backStackCount; i++) {
                            fm.popBackStack();
                        }

                        Fragment fragment = new AccountMenuFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("theTitle", that.getString(R.string.menu_title));
                        bundle.putString("theKeywords", "");
                        fragment.setArguments(bundle);

                        FragmentManager fragmentManager = that.requireFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.setReorderingAllowed(true);
                        ft.replace(R.id.container, fragment);
                        ft.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(that.getActivity(), ""+response, Toast.LENGTH_LONG).show();
                        Log.d("MyTag", "Volley Catch Error 1: " + e);
                        Log.d("MyTag", "Volley Catch Error 2: " + response);
                    }
                    // Restored on both paths, like the submit button in kind 1.
                    that.uploadButton.setEnabled(true);
                    that.uploadButton.setText(R.string.alert_1);
                    that.progressBar.setVisibility(View.INVISIBLE);
        } break;
        }
    }

    @Override public void reportNetworkResult(int scope, long startMillis, String result) {
        LoadTracker that = (LoadTracker) target;
        // startMillis is the request's start time; for example, a start of 1000 and
        // a current time of 1250 report 250 ms.
        that.reporter.reportResult(scope, System.currentTimeMillis() - startMillis, null, null, result);
    }

    /**
     * Returning false reports the item as not handled here.
     */
    @Override public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override public void onCancel() {
        androidx.fragment.app.U_2 that = (androidx.fragment.app.U_2) target;
                that.a();
    }

    @Override public void deliverActivityResult(Object resultObject) {
        ResultData request = (ResultData) resultObject;
        FragmentManager that = (FragmentManager) target;
        androidx.fragment.app.E_2 pending = null;
        if (pending == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String fragmentWho = pending.x;
        int requestCode = pending.y;
        final Fragment f = null;
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + fragmentWho);
        } else {
            f.onActivityResult(requestCode, request.resultCode, request.data);
        }
    }

    /**
     * Lock-free update of the holder's state. It reads the current value and works out the next
     * one, then retries the whole step if compareAndSet finds that another thread changed the slot
     * meanwhile.
     */
    public void updateState(State newState) {
        StateHolder that = (StateHolder) target;
            Object oldValue;
            Object newValue;
            do {
              Object obj = StateHolder.STATE.get(that);
              Object nullMarker = Sentinel.NULL;
              // The slot stores Sentinel.NULL instead of null, so the marker is turned back into
              // null before the state is examined.
              if (obj == nullMarker) {
                obj = null;
              }
              State m2 = (State) obj;

              State next;
              // From ClosedState or UnreadState the new state always wins. From DataState it wins
              // only with a higher version, e.g. version 3 replaces 2 but 2 leaves 2 in place.
              // FailedState is kept, and any other current state, null included, throws
              // NoWhenBranchMatchedException.
              if (!(m2 instanceof ClosedState) && !Intrinsics.areEqual(m2, UnreadState.INSTANCE)) {
                if (!(m2 instanceof DataState)) {
                  if (!(m2 instanceof FailedState))
                    throw new NoWhenBranchMatchedException();
                  next = m2;
                } else if (newState.version > m2.version) {
                  next = newState;
                } else {
                  next = m2;
                }
              } else {
                next = newState;
              }
              // Nulls are mapped back to the marker on both sides, since compareAndSet compares
              // against what the slot really holds.
              oldValue = obj;
              if (oldValue == null)
                oldValue = nullMarker;
              newValue = nullMarker;
              if (next != null)
                newValue = next;
            } while(!that.compareAndSet(oldValue, newValue));
    }

    @Override public void cancelScrollAnimation() {
        NestedScrollView that = (NestedScrollView) target;
    }

    /**
     * Reports elapsed milliseconds the same way as reportNetworkResult, without a result string.
     */
    @Override public void reportLatency(int scope, long startMillis) {
        LoadTracker that = (LoadTracker) target;
        that.reporter.reportTime(scope, System.currentTimeMillis() - startMillis);
    }

    public void executePendingTransactions() {
        androidx.fragment.app.r_2 that = (androidx.fragment.app.r_2) target;
        that.C.M();
    }

    /**
     * Reads the same slot as updateState without retrying; the marker comes back as null.
     */
    public State getState() {
        StateHolder that = (StateHolder) target;
        Object obj = StateHolder.STATE.get(that);
        return (State) (obj == Sentinel.NULL ? null : obj);
    }

    @Override public void onSliderClick(BaseSliderView slider) {
        SliderResponseHandler that = (SliderResponseHandler) target;
        final String sliderTitle = slider.bundle.getString("sliderTitle");
        final FilesFragment mainActivity = that.fragment;
        mainActivity.sliderUrl = slider.bundle.getString("sliderUrl");
        mainActivity.blogId = slider.bundle.getString("blogId");
        // A blogId other than "0" opens that post in PostDetailsActivity, and "0" opens sliderUrl
        // through an ACTION_VIEW intent. The bundle must hold blogId, since getString returns null
        // for a missing key and equals would then throw.
        if (!mainActivity.blogId.equals("0")) {
          Intent i = new Intent(mainActivity.getActivity(), PostDetailsActivity.class);
          i.putExtra("postId", mainActivity.blogId);
          mainActivity.getActivity().startActivity(i);
        } else {
          mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.sliderUrl)));
        }
    }

    /**
     * While the overflow menu is closed, the window callback is offered the menu through
     * onPreparePanel and told it opened only if that returns true. While it is showing, the
     * callback is told the panel closed.
     */
    @Override public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionHost that = (ToolbarActionHost) target;
            Window.Callback cb = that.windowCallback;
            if (!that.decorToolbar.toolbar.isOverflowMenuShowing()) {
              if (cb.onPreparePanel(0, null, menu)) {
                cb.onMenuOpened(108, menu);
              }
            } else {
              cb.onPanelClosed(108, menu);
            }
    }

    /**
     * Synchronized on this, the same lock the Context constructor holds while checking whether the
     * preferences are empty; commit writes the cleared file before returning.
     */
    public synchronized void clearPreferences() {
        SharedPreferences prefs = (SharedPreferences) target;
        prefs.edit().clear().commit();
    }

    /**
     * The request is marked delivered and tagged before the task is queued, so it already reads as
     * delivered when the task runs on the handler. Target must be the HandlerExecutor made by the
     * Handler constructor.
     */
    public void dispatchResponse(JsonObjectRequest request, Response<?> response, Runnable runnable) {
        request.markDelivered();
        request.addMarker("post-response");
        ((HandlerExecutor) target).execute(new DeliveryTask(request, response, runnable, 15));
    }

    /**
     * Kind 19: wraps the handler in the executor that dispatchResponse posts delivery tasks to.
     */
    public KindedCallback(Handler handler) {
        this.kind = 19;
        this.target = new HandlerExecutor(handler, 1);
    }

    /**
     * Kind 21: target is a private preferences file, which is wiped when it looks restored from a
     * backup.
     */
    public KindedCallback(Context context) {
        this.kind = 21;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.target = prefs;
        // Files in the no-backup directory are excluded from automatic backups, so this flag file
        // is absent after a restore even when the preferences came back.
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File flagFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (!flagFile.exists()) {
          try {
            // The preferences are cleared only when this call created the flag and they are not
            // empty; on later starts the file exists and nothing is checked.
            if (flagFile.createNewFile()) {
              boolean empty;
              synchronized (this) {
                empty = ((SharedPreferences) target).getAll().isEmpty();
              }
              if (!empty) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                this.clearPreferences();
              }
            }
          } catch (IOException e) {
            // A failed file creation is only logged, at debug level, and the preferences are left
            // as they are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
              Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
          }
        }
    }

    public KindedCallback(TextView view) {
        this.kind = 29;
        this.target = new TextHelper(view);
    }

    /**
     * Kind 17: target is an unmodifiable map over a HashMap copy of the argument's map, so later
     * changes to that map do not show through.
     */
    public KindedCallback(com.bumptech.glide.f_2 mapList) {
        this.kind = 17;
        this.target = Collections.unmodifiableMap(new HashMap<>(mapList.a));
    }

    /**
     * Kind 23: target is an AtomicBoolean starting at the given value.
     */
    public KindedCallback(boolean acquired) {
        this.kind = 23;
        this.target = new AtomicBoolean(acquired);
    }

}
