/*
 * Acts as one object behind many callback and factory interfaces, with the int kind chosen at
 * construction deciding which role an instance plays and the untyped target holding the object
 * that role works on. Most instance methods cast target to the type they expect, so a method must
 * only be called on an instance built for that role. Bundle-backed instances read notification
 * message parameters, where a key beginning gcm.n. may also be stored under gcm.notification., and
 * the typed getters all build on getParam. Other instances forward to a wrapped data store, menu
 * popup, toolbar layout, image loading factory, stream encoder or a Volley response target such as
 * the pages or sign-up screen.
 */
package app.content;

import tasks.DeferredTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.widget.EdgeEffectCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.impl.WorkDatabase;

import com.android.volley.Response;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.garlefen.tinyappstore.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.C3_2;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.un;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdRequestBuilder;
import ads.AdsConfig;
import kotlin.Unit;
import cache.CacheProvider;
import cache.ModelCache;
import coroutines.ContextResumeHandle;
import coroutines.ResumeHandle;
import factory.ValueFactory;
import functions.Transform;
import images.ContextImageSource;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import loader.AssetFetcherFactory;
import loader.DataLoader;
import loader.KeyedLoader;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;
import menu.MenuPopup;
import menu.ShownMenu;
import overlay.OverlayController;
import prefs.UpdateTransform;
import remote.CachedLoader;
import settings.SettingsStore;
import storage.StorageConfig;
import store.DataHolder;
import store.SinkAdapter;
import stream.DataSink;
import stream.DataStream;
import support.EditTextHelper;
import support.StateSource;
import ui.ToolbarCallback;
import app.models.PageItem;
import app.util.ErrorLogger;

import widget.ToolbarMenuCallback;

import viewcompat.ViewRegistry;

/**
 * Shared handler whose behaviour is selected by {@code kind}; {@code target} holds the object it works on.
 */
public final class MultiTypeHandler implements Response.Listener<JSONObject>, OnApplyWindowInsetsListener, DataStream, AccessibilityViewCommand, DataHolder, C3_2, ValueFactory, LoaderFactory, AssetFetcherFactory, Encoder<Object>, UriFetcherFactory, MenuItemHoverListener, MenuBuilder.Callback {
    /**
     * Fixed at construction; build and onResponse branch on it, while the other methods assume the
     * role from the interface they are called through.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called, otherwise a
     * ClassCastException is thrown; kind 17 from the int constructor leaves it null.
     */
    public Object target;

    /**
     * Copies the bundle, so later changes to the caller's bundle are not seen by getParam and the
     * typed getters.
     */
    public MultiTypeHandler(Bundle bundle) {
        this.kind = 11;
        this.target = new Bundle(bundle);
    }

    public MultiTypeHandler(EditText editText) {
        this.kind = 18;
        this.target = new EditTextHelper(editText);
    }

    public MultiTypeHandler(WorkDatabase workDatabase) {
        this.kind = 4;
        this.target = workDatabase;
    }

    /**
     * Kind 20 builds an image source for the context; every other kind gets a new EdgeEffect for
     * it.
     */
    public MultiTypeHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.target = new ContextImageSource(context, 0);
                return;
            default:
                this.target = new EdgeEffect(context);
                return;
        }
    }

    /**
     * Strips the six-character gcm.n. prefix for log messages, e.g. gcm.n.title becomes title;
     * other keys pass through unchanged.
     */
    public static String removeGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Before API 31 the platform exposes no stretch distance, so 0 is reported as if the effect
     * were at rest.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * True when the gcm.n.e value, or the same key under the gcm.notification. prefix, is exactly
     * the string "1"; an absent key or any other value gives false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * On API 31 and above, the platform reports how much of the pull it consumed. Older platforms
     * only apply the pull, so the full requested amount deltaDistance is returned as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Keeps only keys that start with google.c.a. plus the from key. The loop walks the original
     * bundle's key set while removing from the copy, so the set being iterated is never modified.
     */
    public Bundle removeNonFcmKeys() {
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * Maps the event code in event.a to a dispatched callback name; codes 8160 to 8162 all report
     * a failure whose error entry is the code as a string, 8157 resets the controller's session
     * state, and any other code is ignored.
     */
    public void handleLmdOverlayEvent(tu event) {
        OverlayController controller = (OverlayController) this.target;
        int eventCode = event.a;
        String sessionId = event.b;
        // The session id is stored before the switch, and only when it is non-empty and the flag
        // read from AdsConfig is false, so even an ignored code can update it.
        if (!TextUtils.isEmpty(sessionId) && !((Boolean) AdsConfig.instance.flags.get(G7.bb)).booleanValue()) {
            controller.sessionId = sessionId;
        }
        switch (eventCode) {
            case 8152:
                controller.dispatch("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                controller.dispatch("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                controller.dispatch("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                // Clears all three fields together, so the next event starts with no session,
                // nothing pending and the controller inactive.
                controller.sessionId = null;
                controller.pending = null;
                controller.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(eventCode));
                controller.dispatch("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }

    @Override // store.DataHolder
    public Object update(Transform transform, ContextResumeHandle continuation) {
        DataHolder dataHolder = (DataHolder) this.target;
        UpdateTransform updateTransform = new UpdateTransform(transform, null, 0);
        return dataHolder.update(updateTransform, continuation);
    }

    @Override // store.DataHolder
    public DataStream getData() {
        return ((DataHolder) this.target).getData();
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback callback = null;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener clickCallback = null;
        if (clickCallback == null) {
            return false;
        }
        Toolbar toolbar = (Toolbar) ((ToolbarMenuCallback) clickCallback).owner;
        Iterator it = new CopyOnWriteArrayList().iterator();
        boolean handled;
        while (true) {
            if (it.hasNext()) {
                if (((androidx.fragment.app.z_2) it.next()).a.o()) {
                    handled = true;
                    break;
                }
            } else {
                Toolbar.OnMenuItemClickListener listener = null;
                if (listener != null) {
                    handled = ((ToolbarCallback) listener).host.windowCallback.onMenuItemSelected(0, menuItem);
                } else {
                    handled = false;
                }
                break;
            }
        }
        return handled;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            boolean isRtl = true;
            if (view.getLayoutDirection() != 1) {
                isRtl = false;
            }
            int i = 2;
            boolean towardsStart = (i == 0 && isRtl) || (i == 1 && !isRtl);
            view.offsetLeftAndRight(towardsStart ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        ShownMenu nextMenu;
        MenuPopup popup = (MenuPopup) this.target;
        Handler handler = popup.handler;
        // A null token removes every queued callback and message on this handler, including tasks
        // queued for other menus, so at most the newest hover task stays pending.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.shownMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((ShownMenu) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // Nothing is scheduled for a menu that is not among the shown menus.
        if (i == -1) {
            return;
        }
        // Example: with three shown menus and the hovered one at index 1, nextMenu is the menu at
        // index 2; at index 2 it is null because no menu follows.
        int i2 = i + 1;
        if (i2 < arrayList.size()) {
            nextMenu = (ShownMenu) arrayList.get(i2);
        } else {
            nextMenu = null;
        }
        // The task is tagged with menu as its token, so onItemHoverExit can cancel it. It
        // runs 200 ms after now on the uptime clock, which does not advance in deep sleep.
        handler.postAtTime(new DeferredTask(this, nextMenu, item, menu, 15, false), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((MenuPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap viewCache = ViewRegistry.viewMap;
        WindowInsetsCompat appliedInsets;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        } else {
            appliedInsets = null;
        }
        // A layout is requested on every dispatch.
        {
            collapsingToolbarLayout.requestLayout();
        }
        return insets.consumeSystemWindowInsets();
    }

    @Override // com.google.android.gms.internal.ads.C3_2
    public void b(D3_2 event) {
        ((Nd) this.target).c(event);
    }

    @Override // stream.DataStream
    public Object collect(DataSink sink, ResumeHandle continuation) {
        Object result = ((StateSource) this.target).collect(new SinkAdapter(sink, 0), continuation);
        // A suspended result must be passed back unchanged so that the coroutine machinery resumes
        // later. Any completed result is reported as Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // loader.LoaderFactory
    public DataLoader build(MultiLoaderFactory factory) {
        switch (this.kind) {
            case 21:
                return new ResourceLoader(0, (AssetManager) this.target, this);
            case 22:
                return new KeyedLoader((LoaderCache) this.target, 1);
            case 23:
                // Kind 23 hands the actual data load to the Uri-to-InputStream loader obtained
                // from factory.
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
            case 25:
                return new UriLoader(this);
            default:
                return new CachedLoader((ModelCache) this.target);
        }
    }

    @Override // factory.ValueFactory
    public Object create() {
        Pair values = (Pair) this.target;
        return new CacheProvider((StorageConfig) values.first, (SettingsStore) values.second);
    }

    @Override // com.bumptech.glide.load.Encoder
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        un bufferPool = (un) this.target;
        // Every exit path below, success, IOException or any other throwable, closes the output
        // stream and passes this buffer back to bufferPool.
        byte[] buffer = (byte[]) bufferPool.d(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 only at end of stream; a read of 0 bytes writes nothing and
                    // the loop continues.
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
            } catch (IOException e) {
                // Failures are logged only when debug logging is enabled for the StreamEncoder
                // tag, then reported through the false result rather than thrown.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                }
                bufferPool.h(buffer);
                return false;
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            bufferPool.h(buffer);
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (IOException unused) {
        }
        bufferPool.h(buffer);
        return true;
    }

    /**
     * Accepts "1" or "true" in any letter case, since Boolean.parseBoolean ignores case; a missing
     * value or anything else gives false.
     */
    public boolean isTrueParam(String key) {
        String param = getParam(key);
        if (!"1".equals(param) && !Boolean.parseBoolean(param)) {
            return false;
        }
        return true;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        int kind = this.kind;
        if (kind != 0) {
            SignupFragment signupFragment = (SignupFragment) this.target;
            try {
                JSONObject data = response.getJSONObject("data");
                // The result is unused; the call only checks that data.user holds at least one
                // object, since an empty or missing array throws JSONException and takes the error
                // path.
                data.getJSONArray("user").getJSONObject(0);
                Toast.makeText(signupFragment.getActivity(), R.string.registration_successful, Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Registered: " + data);
                Fragment contentFragment = new LoginFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", signupFragment.getString(R.string.title_sign_in));
                bundle.putString("theKeywords", "");
                contentFragment.setArguments(bundle);
                FragmentManager fragmentManager = signupFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, contentFragment);
                transaction.commit();
                // The button and progress bar are reset on both the success and JSON error paths,
                // so the form can be submitted again either way.
                signupFragment.signUpButton.setEnabled(true);
                signupFragment.signUpButton.setText(R.string.sign_up);
                signupFragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(signupFragment.getActivity(), "" + response, Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Catch Error 1: " + e);
                Log.d("MyTag", "Volley Catch Error 2: " + response);
                signupFragment.signUpButton.setEnabled(true);
                signupFragment.signUpButton.setText(R.string.sign_up);
                signupFragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // Kind 0 is what PagesFragment passes as its success listener.
        PagesFragment pagesFragment = (PagesFragment) this.target;
        try {
            JSONArray pages = response.getJSONObject("data").getJSONArray("pages");
            // An empty pages array shows the no-data card; the loop below hides it again as soon
            // as one page is added.
            if (pages.length() == 0) {
                pagesFragment.noDataCard.setVisibility(View.VISIBLE);
            }
            for (int i2 = 0; i2 < pages.length(); i2++) {
                PageItem page = new PageItem();
                JSONObject pageJson = pages.getJSONObject(i2);
                // The id value is read only to require the field; a page missing id, title or
                // page_contents throws, ending the loop while keeping the pages already added.
                pageJson.getString("id");
                String title = pageJson.getString("title");
                String content = pageJson.getString("page_contents");
                page.title = title;
                page.content = content;
                pagesFragment.items.add(page);
                // The adapter is notified after each add, so a response with 3 pages refreshes the
                // list three times.
                pagesFragment.adapter.notifyDataSetChanged();
                pagesFragment.noDataCard.setVisibility(View.GONE);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e2);
            ErrorLogger.showError("Volley Catch Error: ", e2, pagesFragment.getActivity(), Toast.LENGTH_LONG);
        }
        // Runs after success and after a JSON error alike, so the progress bar and content frame
        // are hidden once any response has been handled.
        pagesFragment.progressBar.setVisibility(View.INVISIBLE);
        pagesFragment.contentFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores bundle as network extras keyed by the AdMob adapter's class name; when its
     * _emulatorLiveAds flag is true, the test device id added by the int constructor's default
     * branch is taken off the test list again.
     */
    public void addAdMobExtras(Bundle bundle) {
        AdRequestBuilder builder = (AdRequestBuilder) this.target;
        builder.extras.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override // loader.AssetFetcherFactory
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override // loader.UriFetcherFactory
    public com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * Returns null for a missing or empty value and for one that is not a decimal int, e.g. "12"
     * gives 12 while "1.5" or "abc" log a warning and give null.
     */
    public Integer getIntParam(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(param));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + removeGcmPrefix(key) + "(" + param + ") into an int");
            return null;
        }
    }

    /**
     * Returns null when the value is missing, empty or not a JSON array; the warning names the key
     * without its gcm.n. prefix.
     */
    public JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + removeGcmPrefix(key) + ": " + param + ", falling back to default");
            return null;
        }
    }

    /**
     * Order: a literal value wins, then a localized resource named by the "_loc_key" param and
     * looked up in package packageName. Null means the caller should use its default.
     */
    public String getLocalizedParam(Resources resources, String packageName, String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String param2 = getParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(param2)) {
            return null;
        }
        String locKeyName = removeGcmPrefix(key.concat("_loc_key"));
        // getIdentifier returns 0 when no string resource has that name in packageName. Example:
        // key gcm.n.title looks up the resource named by gcm.n.title_loc_key and its arguments in
        // gcm.n.title_loc_args.
        int identifier = resources.getIdentifier(param2, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", locKeyName + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // Each array element is turned into a string with optString, so a number 5 becomes "5".
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        String[] strArr = null;
        if (jsonArrayParam != null) {
            int length = jsonArrayParam.length();
            String[] strArr2 = new String[length];
            for (int i = 0; i < length; i++) {
                strArr2[i] = jsonArrayParam.optString(i);
            }
            strArr = strArr2;
        }
        // Without an arguments array the resource text is returned unformatted.
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            // Too few arguments for the resource's format specifiers raises
            // MissingFormatArgumentException, which is logged and turned into null so the caller
            // uses its default.
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + removeGcmPrefix(key) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Looks the key up as given; only when it is absent and starts with gcm.n. is the
     * gcm.notification. form tried, e.g. gcm.n.title falls back to gcm.notification.title, and
     * that form is used only if present. With neither present, getString returns null.
     */
    public String getParam(String str) {
        String replace;
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                replace = str;
            } else {
                replace = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Kind 12 starts with an unset AtomicBoolean, 17 leaves target null, 22 and 27 create the
     * caches that build uses, and any other kind creates an ad request builder with one test
     * device id already added.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = new AtomicBoolean(false);
                return;
            case 17:
                return;
            case 22:
                this.target = new LoaderCache(7);
                return;
            case 27:
                this.target = new ModelCache();
                return;
            default:
                AdRequestBuilder builder = new AdRequestBuilder();
                this.target = builder;
                builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
        }
    }

    /**
     * The caller supplies target and must pick a kind matching its type, as PagesFragment does
     * with kind 0 for its Volley response.
     */
    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
