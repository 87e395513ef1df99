/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind fixed at
 * construction picks a branch of onClick, and that branch casts target, and sometimes the clicked
 * view or its tag, to the type it expects. Most form branches check their fields in a fixed order
 * and show a Toast for the first failure. When every check passes they hide the keyboard, disable
 * the submit button and queue a Volley JSON request on the AppController queue, leaving the
 * outcome to the paired response and error listeners. Navigation branches read a model from the
 * view's tag and start an activity or replace the fragment in R.id.container, adding it to the
 * back stack. The remaining branches recreate, finish or collapse their target.
 */
package app.callbacks;

import app.adapters.AdHolder;
import app.adapters.CategoryHolder;
import app.adapters.ContextListAdapter;
import app.adapters.FileGridAdapter;
import app.adapters.FileItemHolder;
import app.adapters.ImageHolder;
import app.adapters.LanguageHolder;
import app.adapters.LanguageAdapter;
import app.adapters.PageHolder;
import app.adapters.PostHolder;
import api.ApiConstants;
import app.content.ArticleFragment;
import app.content.CategoryFragment;
import app.content.ChangePasswordFragment;
import app.content.EditProfileFragment;
import app.content.FileListFragment;
import app.content.KindedCallback;
import app.content.MessageFragment;
import app.content.ProfileImageFragment;
import app.content.SearchFormFragment;
import app.download.DownloadReceiver;
import handlers.RequestErrorHandler;
import app.listeners.RequestCallback;
import app.models.AdItem;
import app.models.CategoryItem;
import app.models.FileItem;
import app.models.ImageItem;
import app.models.LanguageItem;
import app.models.PageItem;
import app.models.PostItem;
import app.responses.ProfileResponseListener;
import app.util.ErrorLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.garlefen.tinyappstore.activity.ImageGalleryActivity;
import com.garlefen.tinyappstore.activity.MainActivity;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;
import com.garlefen.tinyappstore.activity.ReportAbuseActivity;
import com.garlefen.tinyappstore.activity.SplashActivity;
import com.garlefen.tinyappstore.app.AppController;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import p.Y0_2;

// Shared click listener; the handler that runs is chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it must agree with the runtime type of target, or that
     * branch's cast throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as an activity, fragment, adapter holder or
     * listener; it is held as Object and cast per branch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Kind 0 submits a file review; the signed-in check reads the application's
                // userId, while the request body uses the activity's own userId field.
                FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) obj;
                if (((AppController) fileDetailsActivity.getApplication()).userId != null) {
                    String reviewTitle = fileDetailsActivity.reviewTitleEditText.getText().toString();
                    String reviewDescription = fileDetailsActivity.reviewCommentEditText.getText().toString();
                    float rating = fileDetailsActivity.reviewRatingBar.getRating();
                    // Validation stops at the first empty field, so an empty title is reported
                    // even when the description is empty too; the rating is sent as read and is
                    // not checked.
                    if (reviewTitle.equals("")) {
                        Toast.makeText(fileDetailsActivity, fileDetailsActivity.getString(R.string.error_enter_review_title), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (reviewDescription.equals("")) {
                        Toast.makeText(fileDetailsActivity, fileDetailsActivity.getString(R.string.error_enter_review_description), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager) fileDetailsActivity.getSystemService("input_method");
                        // The keyboard is hidden only when the input method is currently accepting
                        // text.
                        if (inputMethodManager.isAcceptingText()) {
                            inputMethodManager.hideSoftInputFromWindow(fileDetailsActivity.getCurrentFocus().getWindowToken(), 0);
                        }
                        // Disabling the button and showing the loading bar before the request is
                        // queued stops a second tap from sending a duplicate review while the
                        // first is in flight.
                        fileDetailsActivity.reviewButton.setEnabled(false);
                        fileDetailsActivity.reviewButton.setText(R.string.please_wait);
                        fileDetailsActivity.loadingBar.setVisibility(View.VISIBLE);
                        JSONObject reviewBody = ErrorLogger.newJsonBody(fileDetailsActivity.loadingBar, 0);
                        // If a put throws, the exception is only printed, and the request below is
                        // still sent with whichever fields were added before it.
                        try {
                            reviewBody.put("api_id", "YOUR_API_ID");
                            reviewBody.put("api_key", "YOUR_API_KEY");
                            reviewBody.put("user_id", fileDetailsActivity.userId);
                            reviewBody.put("content_id", fileDetailsActivity.fileId);
                            reviewBody.put("reply_content_id", 0);
                            reviewBody.put("title", reviewTitle);
                            reviewBody.put("description", reviewDescription);
                            reviewBody.put("rating", rating);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The numbers passed to both listeners pick which of their handlers runs
                        // when this review request finishes.
                        FileDetailsResponseListener reviewListener = new FileDetailsResponseListener(fileDetailsActivity, 3);
                        FileDetailsErrorListener reviewErrorListener = new FileDetailsErrorListener(fileDetailsActivity, 4);
                        JsonObjectRequest reviewRequest = new JsonObjectRequest(ApiConstants.ADD_REVIEW_URL, reviewBody, reviewListener, reviewErrorListener);
                        // The request timeout is 40000 ms; Volley's default retry count and
                        // backoff multiplier stay unchanged.
                        reviewRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        AppController.getInstance().addToRequestQueue(reviewRequest);
                        return;
                    }
                } else {
                    Toast.makeText(fileDetailsActivity.getApplicationContext(), fileDetailsActivity.getString(R.string.error_sign_in_first), Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                // Kind 1 runs after a download finishes and opens the saved APK with the system
                // installer.
                Log.d("MyTag", "On click after Download completed !");
                DownloadReceiver downloadReceiver = (DownloadReceiver) obj;
                // The file name is the owning activity's appTitle plus ".apk", so a title of
                // "Notes" looks for Notes.apk in the public Downloads directory.
                String apkName = ErrorLogger.concat(new StringBuilder(), ((FileDetailsActivity) downloadReceiver.owner).appTitle, ".apk");
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String absolutePath = new File(externalStoragePublicDirectory, apkName).getAbsolutePath();
                File file = new File(absolutePath);
                if (file.exists()) {
                    // The MIME type is looked up from the path's extension, so the intent is typed
                    // by what the file name ends with.
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(absolutePath));
                    FileDetailsActivity apkOwner = (FileDetailsActivity) downloadReceiver.owner;
                    // The authority is the package name plus ".fileprovider"; it must match a
                    // FileProvider declared for this app, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri fromFile = FileProvider.getUriForFile(apkOwner, apkOwner.getPackageName() + ".fileprovider", file);
                    Intent installIntent = new Intent("android.intent.action.VIEW");
                    installIntent.setDataAndType(fromFile, mimeTypeFromExtension);
                    // The installer may read the content URI.
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    apkOwner.startActivity(installIntent);
                    return;
                } else {
                    // A missing file is only logged, so the user gets no on-screen feedback here.
                    Log.d("MyTag", "Handle the case where the file does not exist !" + absolutePath);
                    return;
                }
            case 2:
                ((ImageGalleryActivity) obj).finish();
                return;
            case 3:
                // Kind 3 posts a comment on a post; fields are checked in order: name, email
                // present, email valid, comment present, then comment length.
                PostDetailsActivity postDetailsActivity = (PostDetailsActivity) obj;
                String authorName = postDetailsActivity.nameInput.getText().toString();
                String authorEmail = postDetailsActivity.emailInput.getText().toString();
                String comment = postDetailsActivity.commentInput.getText().toString();
                if (authorName.equals("")) {
                    Toast.makeText(postDetailsActivity, "Please enter your full name.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (authorEmail.equals("")) {
                    Toast.makeText(postDetailsActivity, "Please enter your email address.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ApiConstants.isValidEmail(authorEmail)) {
                    Toast.makeText(postDetailsActivity, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (comment.equals("")) {
                    Toast.makeText(postDetailsActivity, "Please enter your comment.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (comment.length() < 3) {
                    Toast.makeText(postDetailsActivity, "Your comment should be at least 3 characters.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    InputMethodManager commentKeyboard = (InputMethodManager) postDetailsActivity.getSystemService("input_method");
                    if (commentKeyboard.isAcceptingText()) {
                        commentKeyboard.hideSoftInputFromWindow(postDetailsActivity.getCurrentFocus().getWindowToken(), 0);
                    }
                    postDetailsActivity.submitButton.setEnabled(false);
                    postDetailsActivity.submitButton.setText(R.string.please_wait);
                    postDetailsActivity.progressBar.setVisibility(View.VISIBLE);
                    postDetailsActivity.frameLayout.setVisibility(View.VISIBLE);
                    postDetailsActivity.frameLayout.setVisibility(View.VISIBLE);
                    // As with reviews, the body is built only after the inputs pass and the submit
                    // controls have been locked.
                    JSONObject commentBody = ErrorLogger.newJsonBody(postDetailsActivity.progressBar, 0);
                    try {
                        commentBody.put("api_id", "YOUR_API_ID");
                        commentBody.put("api_key", "YOUR_API_KEY");
                        commentBody.put("post_id", postDetailsActivity.postId);
                        commentBody.put("reply_post_id", 0);
                        // The category type is fixed at 3 for every comment sent from this screen.
                        commentBody.put("category_type_id", 3);
                        commentBody.put("author_name", authorName);
                        commentBody.put("author_email", authorEmail);
                        commentBody.put("comment", comment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PostDetailsResponseListener commentListener = new PostDetailsResponseListener(postDetailsActivity, 2);
                    PostDetailsErrorListener commentErrorListener = new PostDetailsErrorListener(postDetailsActivity, 2);
                    JsonObjectRequest commentRequest = new JsonObjectRequest(ApiConstants.ADD_COMMENT_URL, commentBody, commentListener, commentErrorListener);
                    // Uses the same 40000 ms timeout as review submission.
                    commentRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(commentRequest);
                    return;
                }
            case 4:
                // Kind 4 is attached by a post-details response listener and reopens the comments
                // view of that listener's activity.
                PostDetailsResponseListener postDetailsResponseListener = (PostDetailsResponseListener) obj;
                PostDetailsActivity commentsActivity = postDetailsResponseListener.activity;
                int intExtra = PostDetailsActivity.DEFAULT_VALUE;
                commentsActivity.openComments();
                return;
            case 5:
                // Kind 5 sends an abuse report; a null accountId on the activity means the user is
                // told to sign in instead.
                ReportAbuseActivity reportAbuseActivity = (ReportAbuseActivity) obj;
                if (reportAbuseActivity.accountId != null) {
                    String abuseReason = reportAbuseActivity.reasonInput.getText().toString();
                    // Only an empty reason is rejected; any non-empty text is accepted.
                    if (abuseReason.equals("")) {
                        Toast.makeText(reportAbuseActivity, reportAbuseActivity.getString(R.string.error_enter_report_reason), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    InputMethodManager abuseKeyboard = (InputMethodManager) reportAbuseActivity.getSystemService("input_method");
                    if (abuseKeyboard.isAcceptingText()) {
                        abuseKeyboard.hideSoftInputFromWindow(reportAbuseActivity.getCurrentFocus().getWindowToken(), 0);
                    }
                    reportAbuseActivity.submitButton.setEnabled(false);
                    reportAbuseActivity.submitButton.setText(R.string.please_wait);
                    JSONObject abuseBody = ErrorLogger.newJsonBody(reportAbuseActivity.progressBar, 0);
                    try {
                        abuseBody.put("api_id", "YOUR_API_ID");
                        abuseBody.put("api_key", "YOUR_API_KEY");
                        abuseBody.put("user_id", reportAbuseActivity.accountId);
                        abuseBody.put("content_id", reportAbuseActivity.contentId);
                        abuseBody.put("report_abuse", abuseReason);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestCallback abuseListener = new RequestCallback(reportAbuseActivity, 19);
                    RequestErrorHandler abuseErrorListener = new RequestErrorHandler(reportAbuseActivity, 26);
                    // No retry policy is set on this request, so Volley's default timeout and
                    // retries apply.
                    JsonObjectRequest abuseRequest = new JsonObjectRequest(ApiConstants.REPORT_ABUSE_URL, abuseBody, abuseListener, abuseErrorListener);
                    AppController.getInstance().addToRequestQueue(abuseRequest);
                    return;
                }
                Toast.makeText(reportAbuseActivity.getApplicationContext(), reportAbuseActivity.getString(R.string.error_sign_in_first), Toast.LENGTH_LONG).show();
                return;
            case 6:
                ((SplashDataHandler) obj).activity.recreate();
                return;
            case 7:
                ((SplashErrorListener) obj).activity.recreate();
                return;
            case 8:
                ((SplashErrorListener) obj).activity.recreate();
                return;
            case 9:
                ((SplashErrorListener) obj).activity.recreate();
                return;
            case 10:
                ((SplashErrorListener) obj).activity.recreate();
                return;
            case 11:
                ((SplashDataHandler) obj).activity.recreate();
                return;
            case 12:
                ((SplashErrorListener) obj).activity.recreate();
                return;
            case 13:
                // Kind 13 expects an AdItem as the clicked view's tag and opens AD_LINK_URL
                // followed by the ad id in a viewer, so an id of "42" opens AD_LINK_URL + "42".
                AdItem adItem = (AdItem) view.getTag();
                AdHolder adAdapter = (AdHolder) obj;
                adAdapter.host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiConstants.AD_LINK_URL + adItem.id)));
                return;
            case 14:
                // Kind 14 opens a CategoryFragment for the tagged CategoryItem.
                CategoryItem categoryItem = (CategoryItem) view.getTag();
                String categoryTitle = categoryItem.title;
                String categoryId = categoryItem.id;
                String categoryParentId = categoryItem.parentId;
                String categoryTypeId = categoryItem.typeId;
                Fragment categoryFragment = new CategoryFragment();
                Bundle bundle = new Bundle();
                // The title is stored under both "theTitle" and "categoryTitle", so the fragment
                // can read it by either key.
                bundle.putString("theTitle", categoryTitle);
                bundle.putString("categoryId", categoryId);
                bundle.putString("categoryParentId", categoryParentId);
                bundle.putString("typeId", categoryTypeId);
                bundle.putString("categoryTitle", categoryTitle);
                categoryFragment.setArguments(bundle);
                // The holder's host owner must be an AppCompatActivity to reach its support
                // fragment manager.
                FragmentManager categoryManager = ((AppCompatActivity) ((CategoryHolder) obj).host.owner).getSupportFragmentManager();
                FragmentTransaction categoryTransaction = categoryManager.beginTransaction();
                categoryTransaction.replace(R.id.container, categoryFragment);
                // Adding to the back stack lets the back button return to the previous list.
                categoryTransaction.addToBackStack(null);
                categoryTransaction.commit();
                return;
            case 15:
                // Kind 15 opens FileDetailsActivity for the tagged FileItem, passing its id, title
                // and image.
                FileItem fileItem = (FileItem) view.getTag();
                FileItemHolder fileItemHolder = (FileItemHolder) obj;
                FileGridAdapter fileAdapter = fileItemHolder.adapter;
                // The intent is stored on the adapter's intent field, which each click overwrites
                // before starting the activity.
                fileAdapter.intent = new Intent(fileAdapter.context, FileDetailsActivity.class);
                fileItemHolder.adapter.intent.putExtra("fileId", fileItem.id);
                fileItemHolder.adapter.intent.putExtra("theTitle", fileItem.title);
                fileItemHolder.adapter.intent.putExtra("fileImage", fileItem.image);
                FileGridAdapter launchingAdapter = fileItemHolder.adapter;
                launchingAdapter.context.startActivity(launchingAdapter.intent);
                return;
            case 16:
                // Kind 16 opens the image gallery for the tagged ImageItem, passing its id and
                // image URL.
                ImageItem imageItem = (ImageItem) view.getTag();
                String imageId = imageItem.id;
                String imageUrl = imageItem.image;
                ContextListAdapter adapter = ((ImageHolder) obj).adapter;
                // The image adapter's adapter context must be a FileDetailsActivity; any other host
                // fails on this cast.
                Intent intent = new Intent((FileDetailsActivity) adapter.context, ImageGalleryActivity.class);
                intent.putExtra("imgId", imageId);
                intent.putExtra("imgImage", imageUrl);
                ((FileDetailsActivity) adapter.context).startActivity(intent);
                return;
            case 17:
                // Kind 17 saves the tagged language's settings to the private "USER_SHARED"
                // preferences.
                LanguageItem languageItem = (LanguageItem) view.getTag();
                LanguageAdapter languageAdapter = ((LanguageHolder) obj).adapter;
                SharedPreferences.Editor edit = languageAdapter.context.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
                edit.putString("lang_default", languageItem.defaultFlag);
                edit.putString("lang_direction", languageItem.direction);
                edit.putString("lang_locale", languageItem.locale);
                edit.putString("lang_title", languageItem.title);
                // commit writes synchronously, which matters here because the process may exit a
                // few lines later, before an asynchronous apply could finish.
                edit.commit();
                // A different locale only takes effect after restarting the app.
                if (!languageItem.locale.equals(SplashActivity.currentLocale)) {
                    Context context = languageAdapter.context;
                    Toast.makeText(context, context.getResources().getString(R.string.language_changed_restart, languageItem.title), Toast.LENGTH_SHORT).show();
                    // Builds a task that restarts the app's launch activity, starts it, then exits
                    // the process so the new locale is read on the next start.
                    Intent restartIntent = Intent.makeRestartActivityTask(languageAdapter.context.getPackageManager().getLaunchIntentForPackage(languageAdapter.context.getPackageName()).getComponent());
                    languageAdapter.context.startActivity(restartIntent);
                    Runtime.getRuntime().exit(0);
                    return;
                }
                // Choosing the language already in use saves the preferences but neither shows a
                // message nor restarts.
                return;
            case 18:
                // Kind 18 opens an ArticleFragment for the tagged PageItem.
                PageItem menuItemData = (PageItem) view.getTag();
                // Concatenating with "" turns a null title or content into the text "null" instead
                // of throwing.
                String pageTitle = "" + menuItemData.title;
                String pageContent = "" + menuItemData.content;
                Fragment articleFragment = new ArticleFragment();
                Bundle articleBundle = new Bundle();
                articleBundle.putString("theTitle", pageTitle);
                // The content is passed as plain text with its HTML markup removed, so "<b>Hi</b>"
                // arrives as "Hi".
                articleBundle.putString("pageContent", Html.fromHtml(pageContent).toString());
                articleFragment.setArguments(articleBundle);
                // The page adapter's context must be a MainActivity for this cast to succeed.
                FragmentManager menuManager = ((MainActivity) ((PageHolder) obj).adapter.context).getSupportFragmentManager();
                FragmentTransaction menuTransaction = menuManager.beginTransaction();
                // Reordering lets the fragment manager optimise the replace together with other
                // pending operations.
                menuTransaction.setReorderingAllowed(true);
                menuTransaction.replace(R.id.container, articleFragment);
                menuTransaction.addToBackStack(null);
                menuTransaction.commit();
                return;
            case 19:
                // Kind 19 opens PostDetailsActivity for the tagged PostItem, passing only its id.
                PostItem postItem = (PostItem) view.getTag();
                PostHolder postAdapter = (PostHolder) obj;
                FileGridAdapter postListAdapter = postAdapter.adapter;
                // As in kind 15, the intent is kept on the shared adapter field and replaced on
                // every click.
                postListAdapter.intent = new Intent(postListAdapter.context, PostDetailsActivity.class);
                FileGridAdapter extrasAdapter = postAdapter.adapter;
                String postId = postItem.id;
                extrasAdapter.intent.putExtra("postId", postId);
                FileGridAdapter startingAdapter = postAdapter.adapter;
                startingAdapter.context.startActivity(startingAdapter.intent);
                return;
            case 20:
                // Kind 20 changes the password; checks run in order: old present, new present, new
                // length, confirmation present, confirmation equal.
                ChangePasswordFragment formFragment = (ChangePasswordFragment) obj;
                String oldPassword = formFragment.oldPasswordInput.getText().toString();
                String newPassword = formFragment.newPasswordInput.getText().toString();
                String confirmPassword = formFragment.confirmPasswordInput.getText().toString();
                if (oldPassword.equals("")) {
                    Toast.makeText(formFragment.getActivity(), "Please enter old password.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (newPassword.equals("")) {
                    Toast.makeText(formFragment.getActivity(), "Please enter your new password.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (newPassword.length() < 6) {
                    Toast.makeText(formFragment.getActivity(), "Your new password should be at least 6 characters.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (confirmPassword.equals("")) {
                    Toast.makeText(formFragment.getActivity(), "Please enter confirm new password.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(formFragment.getActivity(), "New password does not matches with confirm password.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    InputMethodManager passwordKeyboard = (InputMethodManager) formFragment.getActivity().getSystemService("input_method");
                    if (passwordKeyboard.isAcceptingText()) {
                        passwordKeyboard.hideSoftInputFromWindow(formFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    formFragment.submitButton.setEnabled(false);
                    formFragment.submitButton.setText(R.string.please_wait);
                    JSONObject passwordBody = ErrorLogger.newJsonBody(formFragment.progressBar, 0);
                    // The account id comes from the application object, not from the fragment.
                    String accountId = ((AppController) formFragment.getActivity().getApplication()).userId;
                    try {
                        passwordBody.put("api_id", "YOUR_API_ID");
                        passwordBody.put("api_key", "YOUR_API_KEY");
                        passwordBody.put("id", accountId);
                        passwordBody.put("old_password", oldPassword);
                        passwordBody.put("new_password", newPassword);
                        passwordBody.put("confirm_new_password", confirmPassword);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The numbers pick which handlers in these callback classes deal with the
                    // password change result.
                    KindedCallback passwordListener = new KindedCallback(formFragment, 1);
                    RequestCallback passwordErrorListener = new RequestCallback(formFragment, 25);
                    JsonObjectRequest passwordRequest = new JsonObjectRequest(ApiConstants.CHANGE_PASSWORD_URL, passwordBody, passwordListener, passwordErrorListener);
                    AppController.getInstance().addToRequestQueue(passwordRequest);
                    return;
                }
            case 21:
                // Kind 21 updates the profile; first name, last name and mobile must each be
                // non-empty.
                EditProfileFragment categoriesFragment = (EditProfileFragment) obj;
                String firstName = categoriesFragment.firstName.getText().toString();
                String lastName = categoriesFragment.lastName.getText().toString();
                String mobile = categoriesFragment.mobile.getText().toString();
                if (firstName.equals("")) {
                    Toast.makeText(categoriesFragment.getActivity(), "Please enter your first name.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (lastName.equals("")) {
                    Toast.makeText(categoriesFragment.getActivity(), "Please enter your last name.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mobile.equals("")) {
                    Toast.makeText(categoriesFragment.getActivity(), "Please enter your mobile number.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    InputMethodManager profileKeyboard = (InputMethodManager) categoriesFragment.getActivity().getSystemService("input_method");
                    if (profileKeyboard.isAcceptingText()) {
                        profileKeyboard.hideSoftInputFromWindow(categoriesFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    categoriesFragment.submitButton.setEnabled(false);
                    categoriesFragment.submitButton.setText(R.string.please_wait);
                    JSONObject profileBody = ErrorLogger.newJsonBody(categoriesFragment.progressBar, 0);
                    String profileAccountId = ((AppController) categoriesFragment.getActivity().getApplication()).userId;
                    try {
                        profileBody.put("api_id", "YOUR_API_ID");
                        profileBody.put("api_key", "YOUR_API_KEY");
                        profileBody.put("id", profileAccountId);
                        profileBody.put("first_name", firstName);
                        profileBody.put("last_name", lastName);
                        // The server receives the mobile number after ApiConstants.formatMobile
                        // has processed it, while the response listener below is given the raw
                        // input.
                        profileBody.put("mobile", ApiConstants.formatMobile(mobile));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ProfileResponseListener profileListener = new ProfileResponseListener(categoriesFragment, firstName, lastName, mobile, 3);
                    KindedCallback profileErrorListener = new KindedCallback(categoriesFragment, 3);
                    JsonObjectRequest profileRequest = new JsonObjectRequest(ApiConstants.UPDATE_PROFILE_URL, profileBody, profileListener, profileErrorListener);
                    AppController.getInstance().addToRequestQueue(profileRequest);
                    return;
                }
            case 22:
                // Kind 22 pops the fragment back stack when it has entries; only when it is empty
                // does it open a ProfileImageFragment.
                MessageFragment messageFragment = (MessageFragment) obj;
                if (messageFragment.requireFragmentManager().getBackStackEntryCount() > 0) {
                    Log.i("MyTag", "Popping backstack");
                    messageFragment.requireFragmentManager().popBackStackImmediate();
                    return;
                }
                Log.i("MyTag", "Nothing on backstack, calling super");
                String messageTitle = messageFragment.title;
                Fragment profileImageFragment = new ProfileImageFragment();
                Bundle searchBundle = new Bundle();
                searchBundle.putString("theTitle", messageTitle);
                // The keywords argument is always an empty string on this path.
                searchBundle.putString("theKeywords", "");
                profileImageFragment.setArguments(searchBundle);
                FragmentManager messageManager = messageFragment.requireFragmentManager();
                FragmentTransaction messageTransaction = messageManager.beginTransaction();
                messageTransaction.replace(R.id.container, profileImageFragment);
                messageTransaction.addToBackStack(null);
                messageTransaction.commit();
                return;
            case 23:
                // Kind 23 validates the search keyword and, if valid, opens a FileListFragment of
                // search results.
                SearchFormFragment feedbackFragment = (SearchFormFragment) obj;
                String keyword = feedbackFragment.keywordInput.getText().toString();
                if (keyword.equals("")) {
                    Toast.makeText(feedbackFragment.getActivity(), feedbackFragment.getString(R.string.error_enter_keyword), Toast.LENGTH_SHORT).show();
                    return;
                } else if (keyword.length() < 3) {
                    Toast.makeText(feedbackFragment.getActivity(), feedbackFragment.getString(R.string.error_keyword_length), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    InputMethodManager searchKeyboard = (InputMethodManager) feedbackFragment.getActivity().getSystemService("input_method");
                    if (searchKeyboard.isAcceptingText()) {
                        searchKeyboard.hideSoftInputFromWindow(feedbackFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    feedbackFragment.submitButton.setEnabled(false);
                    feedbackFragment.submitButton.setText(R.string.please_wait);
                    feedbackFragment.progressBar.setVisibility(View.VISIBLE);
                    // If both options are checked the second wins; if neither is, typeId keeps
                    // its previous value.
                    if (feedbackFragment.appsOption.isChecked()) {
                        feedbackFragment.typeId = "1";
                    }
                    if (feedbackFragment.gamesOption.isChecked()) {
                        feedbackFragment.typeId = "2";
                    }
                    String resultsTitle = feedbackFragment.getString(R.string.search_results);
                    String searchUrl = ApiConstants.SEARCH_FILES_URL;
                    Fragment fileListFragment = new FileListFragment();
                    Bundle fileListBundle = new Bundle();
                    fileListBundle.putString("theTitle", resultsTitle);
                    // "searchFiles" together with the search URL and keyword are the arguments
                    // FileListFragment receives for this search.
                    fileListBundle.putString("theFileType", "searchFiles");
                    fileListBundle.putString("theTypeId", feedbackFragment.typeId);
                    fileListBundle.putString("theURL", searchUrl);
                    fileListBundle.putString("theKeyword", keyword);
                    fileListFragment.setArguments(fileListBundle);
                    FragmentManager feedbackManager = feedbackFragment.requireFragmentManager();
                    FragmentTransaction feedbackTransaction = feedbackManager.beginTransaction();
                    feedbackTransaction.setReorderingAllowed(true);
                    feedbackTransaction.replace(R.id.container, fileListFragment);
                    feedbackTransaction.addToBackStack(null);
                    feedbackTransaction.commit();
                    return;
                }
            case 24:
                // Kind 24 swaps u0 between 2 and 1 by calling L with the other value; any other u0
                // value is left alone.
                com.google.android.material.datepicker.j datePicker = (com.google.android.material.datepicker.j) obj;
                int inputMode = datePicker.u0;
                if (inputMode == 2) {
                    datePicker.L(1);
                    return;
                } else if (inputMode == 1) {
                    datePicker.L(2);
                    return;
                } else {
                    return;
                }
            case 25:
                // Kind 25 sets T to 2, then finishes y.
                h2.d_2 closingHost = (h2.d_2) obj;
                closingHost.T = 2;
                closingHost.y.finish();
                return;
            case 26:
                // Dialog button: send a copy of that button's message, then dismiss.
                i.d_2 alertController = (i.d_2) obj;
                Message message;
                Message buttonMessage;
                // Only the button that was clicked is matched, and only when it has a stored
                // message; the copy is sent so the stored message stays available for later
                // clicks, since a Message can be sent only once.
                if (view == alertController.buttonPositive && (buttonMessage = alertController.buttonPositiveMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == alertController.buttonNegative && (buttonMessage = alertController.buttonNegativeMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == alertController.buttonNeutral && (buttonMessage = alertController.buttonNeutralMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This message is sent on every click, even when no button message was found.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            case 27:
                ((ActionMode) obj).finish();
                return;
            case 28:
                ((Toolbar) obj).collapseActionView();
                Y0_2 expandedPresenter = null;
                MenuItemImpl expandedItem = expandedPresenter == null ? null : expandedPresenter.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                // Any kind not listed above expects a BottomNavigationItemView as the clicked view
                // and a b_2 as target.
                BottomNavigationItemView itemView = (BottomNavigationItemView) view;
                MenuItemImpl itemData = itemView.getItemData();
                f3.b_2 menuView = (f3.b_2) obj;
                // When performItemAction returns false, the item is marked checked here instead.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
