/*
 * Builds the account menu screen from the signed-in user's data held on the AppController
 * application object. The role level, parsed once from userRoleId, decides whether the premium
 * section is shown and which membership label follows the full name. The wallet credit is parsed
 * as a BigDecimal and formatted with US grouping: whole units for IRR and two decimals for any
 * other currency. The result is wrapped in the currency prefix and suffix. Every tappable row and
 * the profile image get an AccountMenuClickListener holding this fragment and an option number,
 * and the arguments bundle must carry "theTitle", which becomes the activity title.
 */
package app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AccountMenuFragment extends Fragment {

    public LinearLayout premiumRow;
    public LinearLayout ordersRow;
    public LinearLayout walletRow;
    public LinearLayout referralRow;
    public LinearLayout supportRow;
    public LinearLayout contactRow;
    public LinearLayout settingsRow;
    public LinearLayout profileRow;
    public ProgressBar loadingBar;
    public SharedPreferences prefs;
    public String pageTitle;
    /**
     * Role level read from userRoleId. As the label assignments show, below 10 is base, 10 is
     * premium and 11 is agent.
     */
    public int userLevel;
    public String formattedBalance;
    public View premiumSection;
    /**
     * Starts empty and stays empty for any level above 11, since none of the three label
     * assignments matches. The name line then ends in "()".
     */
    public String levelLabel = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // parseInt throws on a null, empty or non-numeric userRoleId, and then the view is
        // never built. The level must be a plain integer string such as "10".
        userLevel = Integer.parseInt(((AppController) getActivity().getApplication()).userRoleId);

        loadingBar = (ProgressBar) view.findViewById(R.id.fragment_communityAdverts_loadingBar);
        // INVISIBLE keeps the bar's layout space, and nothing in this method shows the bar again.
        loadingBar.setVisibility(View.INVISIBLE);

        //USER_SHARED
        prefs = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);

        //Get Page Title And Set
        pageTitle = getArguments().getString("theTitle");
        // getArguments() must not be null here. A bundle without "theTitle" gives a null title.
        getActivity().setTitle(pageTitle);

        premiumSection = view.findViewById(R.id.section_premium);
        profileRow = (LinearLayout) view.findViewById(R.id.row_profile);
        walletRow = (LinearLayout) view.findViewById(R.id.row_wallet);
        supportRow = (LinearLayout) view.findViewById(R.id.row_support);
        premiumRow = (LinearLayout) view.findViewById(R.id.row_premium);
        // Level 10 and every level from 12 up show the premium section and row. Level 11 and
        // levels below 10 leave both at their layout visibility, so for example 10 shows them
        // while 11 and 5 change nothing.
        if (userLevel >= 10 && userLevel != 11) {
            premiumSection.setVisibility(View.VISIBLE);
            premiumRow.setVisibility(View.VISIBLE);
        }
        // Membership label shown after the user's name
        if (userLevel < 10) levelLabel = getString(R.string.users_reg_memberships_base);
        if (userLevel == 10) levelLabel = getString(R.string.users_reg_memberships_premium);
        if (userLevel == 11) levelLabel = getString(R.string.users_reg_memberships_agent);
        ordersRow = (LinearLayout) view.findViewById(R.id.row_orders);
        referralRow = (LinearLayout) view.findViewById(R.id.row_referral);
        settingsRow = (LinearLayout) view.findViewById(R.id.row_settings);
        contactRow = (LinearLayout) view.findViewById(R.id.row_contact);

        //Fill Items
        TextView name = (TextView) view.findViewById(R.id.homeFragment_name);
        TextView username = (TextView) view.findViewById(R.id.homeFragment_username);
        TextView balance = (TextView) view.findViewById(R.id.homeFragment_balance);
        TextView country = (TextView) view.findViewById(R.id.homeFragment_country);
        ImageView imageView = (ImageView) view.findViewById(R.id.homeFragment_profilePic);
        // Gives "First Last (label)". A null first or last name is concatenated as the text
        // "null".
        String userName = ((AppController) getActivity().getApplication()).userFirstName + " " + ((AppController) getActivity().getApplication()).userLastName + " (" + levelLabel + ")";
        name.setText(userName);
        username.setText(((AppController) getActivity().getApplication()).userEmail);
        String balanceString = ((AppController) getActivity().getApplication()).walletCredit;
        BigDecimal myBalance = BigDecimal.ZERO;
        // A null, empty or malformed credit leaves the balance at zero. The parse error is only
        // printed, so the screen still shows a zero amount in the chosen format.
        if (balanceString != null && !balanceString.isEmpty()) {
            try {
                myBalance = new BigDecimal(balanceString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // IRR balances are shown without decimals
        if (((AppController) getActivity().getApplication()).currencyCode.equals("IRR")) {
            // Locale.US fixes comma grouping and a dot decimal whatever the device locale. With
            // the default half-even rounding, 1234567.5 becomes "1,234,568".
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,##0");
            formattedBalance = formatter.format(myBalance);
        } else {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            // For example 1234.5 becomes "1,234.50" and zero becomes "0.00".
            formatter.applyPattern("#,##0.00");
            formattedBalance = formatter.format(myBalance);
        }
        // Prefix, number, a space, then suffix: a prefix "$" and suffix "USD" around 1234.5 give
        // "$1,234.50 USD".
        balance.setText(((AppController) getActivity().getApplication()).currencyPrefix + formattedBalance + " " + ((AppController) getActivity().getApplication()).currencySuffix);
        country.setText(((AppController) getActivity().getApplication()).country);
        FragmentActivity activity = getActivity();
        // The image URL is PROFILE_IMAGE_URL followed by userImage. The image is center-cropped
        // and then given 16-pixel rounded corners, and DiskCacheStrategy.ALL keeps both the source
        // and the transformed result on disk.
        Glide.with(activity).load(ApiConstants.PROFILE_IMAGE_URL + ((AppController) getActivity().getApplication()).userImage)
                .apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH))
                .into(imageView);

        // Option numbers select the target in AccountMenuClickListener. Tapping the image uses 1 and
        // the profile row uses 2. Keep the numbers in step with that class.
        imageView.setOnClickListener(new AccountMenuClickListener(this, 1));
        contactRow.setOnClickListener(new AccountMenuClickListener(this, 7));
        profileRow.setOnClickListener(new AccountMenuClickListener(this, 2));
        walletRow.setOnClickListener(new AccountMenuClickListener(this, 3));
        supportRow.setOnClickListener(new AccountMenuClickListener(this, 4));
        ordersRow.setOnClickListener(new AccountMenuClickListener(this, 5));
        // The premium row gets its listener even when the level check above did not make it
        // visible.
        premiumRow.setOnClickListener(new AccountMenuClickListener(this, 6));
        referralRow.setOnClickListener(new AccountMenuClickListener(this, 8));
        settingsRow.setOnClickListener(new AccountMenuClickListener(this, 0));

        return view;
    }

}
