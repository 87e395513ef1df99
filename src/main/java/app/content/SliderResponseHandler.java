/*
 * Receives Volley JSON responses for a FilesFragment and builds its image slider, category list
 * and special file list from them. Option 3 reads "imagesSlider" and adds one TextSliderView per
 * entry, option 4 reads "categories", and any other value reads "specialFiles", each under "data".
 * Each branch sets its loaded flag after a full parse. It then shows contentLayout once the flags
 * shared with FeedResponseHandler are all true, so the screen appears only after slider,
 * categories, special and featured files have all been read. Errors are logged and only the
 * loading bar is hidden.
 */
package app.content;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConstants;
import app.models.CategoryItem;
import app.models.FileItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import slider.PagerIndicator;
import slider.SliderLayout;
import slider.TextSliderView;

public final class SliderResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final int option;
    public final FilesFragment fragment;

    public SliderResponseHandler(FilesFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (option) {
            case 3:
                try {

                    JSONObject data = response.getJSONObject("data");
                    JSONArray slides = data.getJSONArray("imagesSlider");

                    // An empty array skips the loop, so the slider is neither configured nor made
                    // visible, but sliderLoaded is still set below.
                    for (int i = 0; i < slides.length(); i++) {

                        JSONObject json_data = slides.getJSONObject(i);
                        String id = json_data.getString("id");
                        // These fragment fields are overwritten on each pass, so after the loop
                        // they hold the last slide's values.
                        fragment.sliderBlogId = json_data.getString("blog_id");
                        fragment.sliderTitle = json_data.getString("title");
                        fragment.sliderUrl = json_data.getString("url");
                        fragment.sliderImage = json_data.getString("image");

                        // The stored image name becomes a full URL by prefixing SLIDER_IMAGE_URL,
                        // and the field keeps that full form.
                        fragment.sliderImage = ApiConstants.SLIDER_IMAGE_URL + fragment.sliderImage;

                        TextSliderView slide = new TextSliderView(fragment.getActivity());

                        slide.description = fragment.sliderTitle;
                        slide.errorDisappear = true;
                        slide.imageUrl = fragment.sliderImage;
                        slide.scaleType = 1;
                        slide.onSliderClickListener = new KindedCallback(this, 29);

                        // The bundle copies this slide's title, blog id and URL now, because the
                        // shared fragment fields change on the next pass. This way each slide
                        // keeps its own values.
                        Bundle bundle = new Bundle();
                        bundle.putString("sliderTitle", fragment.sliderTitle);
                        bundle.putString("blogId", fragment.sliderBlogId);
                        bundle.putString("sliderUrl", fragment.sliderUrl);
                        slide.bundle = bundle;

                        fragment.imageSlider.addSlider(slide);

                        //set Transformer
                        fragment.imageSlider.setPresetTransformer(SliderLayout.Transformer.Default);

                        //Set Indicator
                        fragment.imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        //Change Indicator Visibility
                        fragment.imageSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);

                        fragment.imageSlider.setDuration(5000L);

                        fragment.imageSlider.setVisibility(View.VISIBLE);

                    }

                    // Set after the loop, so an empty slider also counts as loaded.
                    fragment.sliderLoaded = true;

                    // sliderLoaded is left out of this check, but it was set to true just above,
                    // so the result equals the four-flag test in the other branches.
                    if ((fragment.categoriesLoaded & fragment.specialFilesLoaded & fragment.featuredFilesLoaded)) {
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Unlike the other branches, a parse failure here logs the exception and the
                    // whole response but shows no toast. A failure before the flag line leaves
                    // sliderLoaded false.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }

                // The loading indicators are hidden after both success and a parse failure.
                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                break;
            case 4:
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray items = data.getJSONArray("categories");
                    int length = items.length();

                    // Each element must have every key read here, or getString throws and stops
                    // the loop. Earlier categories stay added, and categoriesLoaded is left unset.
                    for (int i = 0; i < items.length(); i++) {

                        CategoryItem categoryItem = new CategoryItem();
                        JSONObject json_message = items.getJSONObject(i);
                        categoryItem.id = json_message.getString("id");
                        categoryItem.parentId = json_message.getString("parent_id");
                        categoryItem.typeId = json_message.getString("type_id");
                        categoryItem.title = json_message.getString("title");
                        categoryItem.image = json_message.getString("image");
                        String color = json_message.getString("color");

                        fragment.categories.add(categoryItem);
                        // The adapter is refreshed once per added category.
                        fragment.categoriesAdapter.notifyDataSetChanged();

                    }
                    // Set after the loop, so an empty categories array also marks this section
                    // loaded.
                    fragment.categoriesLoaded = true;

                    if ((fragment.sliderLoaded & fragment.categoriesLoaded & fragment.specialFilesLoaded & fragment.featuredFilesLoaded)) {
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();

                }

                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                break;
            // Any option other than 3 or 4 takes this special files branch.
            default:
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray items = data.getJSONArray("specialFiles");
                    int length = items.length();

                    for (int i = 0; i < items.length(); i++) {

                        FileItem fileItem = new FileItem();
                        JSONObject json_message = items.getJSONObject(i);
                        fileItem.id = json_message.getString("id");
                        String categoryId = json_message.getString("category_id");
                        String categoryTitle = json_message.getString("category_title");
                        String updatedAt = json_message.getString("updated_at");

                        fileItem.title = json_message.getString("title");
                        fileItem.image = json_message.getString("image");
                        fileItem.powerRibbon = json_message.getString("power_ribbon");

                        fragment.specialFiles.add(fileItem);
                        fragment.specialFilesAdapter.notifyDataSetChanged();

                    }
                    // Reached only when every element parsed. An empty array still marks special
                    // files as loaded.
                    fragment.specialFilesLoaded = true;

                    if ((fragment.sliderLoaded & fragment.categoriesLoaded & fragment.specialFilesLoaded & fragment.featuredFilesLoaded)) {
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();

                }

                fragment.loadingBar.setVisibility(View.INVISIBLE);
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (option) {
            case 0:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);

                break;
            case 1:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);

                break;
            default:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error.getMessage());

                fragment.loadingBar.setVisibility(View.INVISIBLE);

                break;
        }
    }
}
