/*
 * Runs the premium-upgrade screen: a four-page pager of feature descriptions, one of several
 * layout series chosen by the app's series code, and purchase buttons priced from the SKU details
 * that the billing manager loads. Billing callbacks drive the screen. Setup completion queries
 * purchases, and each SKU or purchase update calls actionCheckPurchaseState, which either shows
 * the premium banner or fills prices and shows or hides options. A tap on an upgrade button
 * resolves a SKU through actionRequestUpgrade and then passes the access checks in
 * actionClickToQueryPurchase before a purchase flow starts. In dev mode, hidden gestures and a
 * menu can consume purchases or toggle a stored free-premium flag.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.DevModeHelper;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.DrawableUtils;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is spread across the fields below: the pager and its dot indicators, the billing
 * manager, gesture counters, and the background-animation timer together with its last colors.
 */
public class ActivityPremium extends FragmentActivity {
    /**
     * Looked up in iniViewAndListener; actionScrollView also uses it to auto-advance pages.
     */
    private ViewPager viewPager;
    /**
     * Holds the five dot views in order, so index i is the dot for page i.
     */
    private ArrayList<View> mNavViews = new ArrayList<>();

    /**
     * Bundle key that carries the page index from the adapter's getItem to
     * FragmentPremium.onCreate; both sides must use this same constant.
     */
    private static final String FRAGMENT_PREMIUM_EXTRA = "extra fragment premium";

    /**
     * Created in iniBillingManager, which runs after the views are set up; the click handlers read
     * its skuDetails and purchases lists.
     */
    private BillingManager billingManager;

    /**
     * One pager page, showing a pair of description strings selected by the page index it receives
     * as an argument.
     */
    public static class FragmentPremium extends Fragment {
        /**
         * The page index 0 to 3; it stays 0 when no arguments were set, so the first description
         * is shown.
         */
        private int mExtraInt;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment built without arguments keeps the default index 0 instead of failing on a
            // null bundle.
            if (getArguments() != null) {
                mExtraInt = getArguments().getInt(FRAGMENT_PREMIUM_EXTRA, 0);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View inflat = inflater.inflate(R.layout.fm_premium, container, false);

            TextView tv1 = inflat.findViewById(R.id.fmPre_tv1), tv2 = inflat.findViewById(R.id.fmPre_tv2);

            // Maps the page index to its string pair, for example index 2 shows premiumDes3 and
            // premiumDes3b; any index outside 0 to 3 leaves the layout's own text.
            switch (mExtraInt) {
                case 1:
                    tv1.setText(getResources().getString(R.string.premiumDes2));
                    tv2.setText(getResources().getString(R.string.premiumDes2b));

                    break;
                case 2:
                    tv1.setText(getResources().getString(R.string.premiumDes3));
                    tv2.setText(getResources().getString(R.string.premiumDes3b));

                    break;
                case 3:
                    tv1.setText(getResources().getString(R.string.premiumDes4));
                    tv2.setText(getResources().getString(R.string.premiumDes4b));

                    break;
                case 0:
                    tv1.setText(getResources().getString(R.string.premiumDes1));
                    tv2.setText(getResources().getString(R.string.premiumDes1b));

                    break;
            }

            return inflat;
        }


    }

    /**
     * Feeds FragmentPremium pages to the ViewPager, building each page from its position.
     */
    private static class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
        CustomFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at four pages, which matches the four cases in FragmentPremium and the wrap at
            // 3 in actionScrollView.
            return 4;
        }

        @Override
        public Fragment getItem(int pos) {
            // Makes a new fragment for each requested position and passes the position under
            // FRAGMENT_PREMIUM_EXTRA, so position 1 shows the premiumDes2 pair.
            Bundle bd = new Bundle();
            FragmentPremium fm1 = new FragmentPremium();
            bd.putInt(FRAGMENT_PREMIUM_EXTRA, pos);
            fm1.setArguments(bd);

            return fm1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 have an empty title; any other position gets a one-based label, so
            // position 3 gives "OBJECT 4".
            switch (position) {
                case 0:
                case 1:
                case 2:
                    return "";
                default:
                    return "OBJECT " + (position + 1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // setStatusBarColor only exists from API 21, and the system bar background flag must be
        // set for the color to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.background_similar_app));
        }

        // Views and listeners are wired first; billing callbacks later update these same views
        // through actionCheckPurchaseState.
        iniViewAndListener();

        iniBillingManager();
    }

    /**
     * Builds the title, applies the language and series-specific visibility, sets up the pager and
     * indicator, and attaches the close, upgrade and dev-menu listeners.
     */
    private void iniViewAndListener() {
        ((TextView) findViewById(R.id.tvPremiumAppName)).setText(getResources().getString(R.string.app_name).concat(" ").concat("Pro"));

        findViewById(R.id.tvPremiumAppName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the title are counted only in dev mode; otherwise they do nothing.
                if (!DevModeHelper.isOnDevMode(ActivityPremium.this)) {
                    return;
                }

                tapCount++;

                // From the 20th counted tap onward, each tap grants free premium, which also
                // finishes the activity.
                if (tapCount >= 20) {
                    actionGetFreePremium(true);
                }
            }
        });

        // The three listed languages hide the view_premium_1 and view_premium_5 blocks; every
        // other language shows them.
        switch (MultiAppManager.getLanguage()) {
            case "english phrasal verbs":
            case "english idioms":
            case "korean 3000 words":
                findViewById(R.id.view_premium_1).setVisibility(View.GONE);
                findViewById(R.id.view_premium_5).setVisibility(View.GONE);

                break;
            default:
                findViewById(R.id.view_premium_1).setVisibility(View.VISIBLE);
                findViewById(R.id.view_premium_5).setVisibility(View.VISIBLE);

                break;
        }

        viewPager = (ViewPager) findViewById(R.id.pager);

        // Series 1 and 2 get the same layout. Series 3 switches to view_2 and an orange button,
        // and series 4 switches to view_3, hides the subscription option and the pager, and turns
        // the title text white. Other codes keep the layout defaults.
        switch (MultiAppManager.defineSeriesCode(this)) {
            case 1:
                findViewById(R.id.view_1).setVisibility(View.VISIBLE);
                findViewById(R.id.view_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_3).setVisibility(View.INVISIBLE);

                break;
            case 2:
                findViewById(R.id.view_1).setVisibility(View.VISIBLE);
                findViewById(R.id.view_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_3).setVisibility(View.INVISIBLE);

                break;
            case 3:
                findViewById(R.id.view_1).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_3).setVisibility(View.INVISIBLE);

                findViewById(R.id.acPre_ll_goPremiumSeries1_option1).setBackground(getResources().getDrawable(R.drawable.round_button_small_rad_orange));

                break;
            case 4:
                findViewById(R.id.view_1).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_3).setVisibility(View.VISIBLE);
                findViewById(R.id.acPre_ll_goPremiumSeries1_option1).setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tvPremiumAppName)).setTextColor(Color.WHITE);
                ((TextView) findViewById(R.id.tvPremiumAppName1)).setTextColor(Color.WHITE);

                viewPager.setVisibility(View.GONE);

                break;
        }

        // The dots are collected in page order so updateTabIndicator can index them by pager
        // position.
        View[] navs = {
                findViewById(R.id.v_nav1)
                , findViewById(R.id.v_nav2)
                , findViewById(R.id.v_nav3)
                , findViewById(R.id.v_nav4)
                , findViewById(R.id.v_nav5)
        };

        Collections.addAll(mNavViews, navs);

        // viewpager
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The page-change listener is only added below, so the first dot is highlighted directly
        // here.
        updateTabIndicator(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the page, whether the user swiped or
                // actionScrollView moved it.
                updateTabIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed so it gets the same slide-out transition as
                // the back key.
                onBackPressed();
            }
        });

        // Shared listener for the subscription option (position 1 in actionRequestUpgrade).
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionRequestUpgrade(1);
            }
        };

        findViewById(R.id.acPre_ll_goPremiumSeries1_option1).setOnClickListener(listener1);

        findViewById(R.id.acPre_ll_goPremiumSeries1_option2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionRequestUpgrade(2);
            }
        });

        // The series 4 upgrade button reuses the subscription listener, so it follows the same SKU
        // choice as option 1.
        findViewById(R.id.acPre_ll_goPremiumSeries4).setOnClickListener(listener1);

        // menu
        findViewById(R.id.iconMenu).setVisibility(DevModeHelper.isOnDevMode(this) ? View.VISIBLE : View.INVISIBLE);

        findViewById(R.id.iconMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dev-only popup menu, which has actions to consume a purchase and to
                // toggle free premium.
                ViewUtil.showMenu(v, ActivityPremium.this, null
                        , R.menu.menu_premium, new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_consume_purchase:
                                        // With no purchases loaded there is nothing to consume, so
                                        // a toast is shown and no dialog opens.
                                        if (billingManager.purchases.isEmpty()) {
                                            ToastUtil.toast("There is no purchase", false, ActivityPremium.this);
                                            break;
                                        }

                                        // Lists the SKU of each purchase in the same order as
                                        // billingManager.purchases, so the index chosen in the
                                        // dialog maps straight back to a purchase.
                                        String[] skuss = new String[billingManager.purchases.size()];

                                        for (int i = 0; i < billingManager.purchases.size(); i++) {
                                            skuss[i] = billingManager.purchases.get(i).getSku();
                                        }

                                        DialogUtils.showCustomListDialog(ActivityPremium.this, true, "Select purchase to consume"
                                                , skuss, 1, false, new ListSelectListener() {
                                                    @Override
                                                    public void action(DialogInterface dialog, String name, final int item) {
                                                        // The selected list index is used to fetch the
                                                        // purchase whose SKU, order id and token are shown
                                                        // for confirmation.
                                                        final Purchase purchaseActive = billingManager.purchases.get(item);

                                                        DialogUtils.showMessageDialog(ActivityPremium.this, "Remove this purchase? ", "This will be removed: \n"
                                                                + purchaseActive.getSku() + "\n" + purchaseActive.getOrderId() + "\n" + purchaseActive.getPurchaseToken()
                                                                , "Yes", "No", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        // Consumption is asynchronous; its result arrives in
                                                                        // onConsumeFinished, which re-queries purchases on
                                                                        // success.
                                                                        billingManager.actionConsumeAsync(purchaseActive.getPurchaseToken());

                                                                        dialog.cancel();
                                                                    }
                                                                }, new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.cancel();
                                                                    }
                                                                });
                                                    }
                                                }, null);
                                        break;

                                    case R.id.item_become_premium:
                                        String title = "", message = "";
                                        final boolean isChecked;

                                        // The stored flag decides the direction of the toggle:
                                        // when it is unset, isChecked is true and offers to grant
                                        // premium; when it is set, isChecked is false and offers
                                        // to cancel.
                                        if (!SharedPreferencesUtils.getBoolean(ActivityPremium.this, "pref key free premium", false)) {
                                            isChecked = true;
                                            title = "You are not in premium version";
                                            message = "Do you want to be premium, for free?";
                                        } else {
                                            isChecked = false;
                                            title = "You're premium user";
                                            message = "Do you want to cancel?";
                                        }


                                        DialogUtils.showMessageDialog(ActivityPremium.this, title
                                                , message
                                                , "Yes", "No", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                        // Passes the chosen direction on, so confirming
                                                        // "cancel" writes false and the screen stays open.
                                                        actionGetFreePremium(isChecked);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        break;
                                }

                                // Returning false reports the menu click as not consumed.
                                return false;
                            }
                        });

                // the long-click listener is only registered once the menu icon has been clicked
                findViewById(R.id.iconMenu).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        count++;

                        if (count == 10) {
                            ToastUtil.toast(
                                    "Congrat! You're premium user now."
                                    , true, ActivityPremium.this
                            );

                            SharedPreferencesUtils.setBoolean(ActivityPremium.this, "pref key free premium", true);
                        }

                        return false;
                    }
                });
            }
        });
    }

    /**
     * Long-press counter for the dev menu icon; it is never reset, so the grant fires once per
     * activity instance.
     */
    private int count;

    /**
     * Resets all five dots to the inactive drawable, then marks only the dot at position as
     * active; the pager only supplies positions 0 to 3.
     */
    private void updateTabIndicator(int position) {
        for (View view : mNavViews) {
            view.setBackground(getResources().getDrawable(R.drawable.circle_nav_2));
        }

        mNavViews.get(position).setBackground(getResources().getDrawable(R.drawable.circle_nav_1));
    }

    /**
     * Connects billing events to the screen. Setup triggers a purchase query, SKU and purchase
     * updates refresh the UI, and consume results show a dialog or an error toast.
     */
    private void iniBillingManager() {
        billingManager = new BillingManager(this, new BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Log.d("billing", "onBillingClientSetupFinished");

                // Purchases are queried only after setup finishes, since actionQueryPurchase
                // requires the manager to report code 0.
                actionQueryPurchase();
            }

            @Override
            public void onBillingClientSetupUnSuccess() {

            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Log.d("billing", "onConsumeFinished");

                // Result 0 counts as success. Any other code is shown in a toast, for example
                // "Error! Code #7".
                if (result == 0) {
                    DialogUtils.showMessageDialog(ActivityPremium.this, "Success!", "This purchase has been removed!", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // After the user closes the success dialog, purchases are queried
                            // again so the UI reflects the removed purchase.
                            actionQueryPurchase();
                        }
                    }, null);
                } else {
                    ToastUtil.toast("Error! Code #" + result, false, ActivityPremium.this);
                }
            }

            @Override
            public void actionOnGetSkuDetails(ArrayList<SkuDetails> skus) {
                // Prices can only be filled once SKU details exist, so the UI refresh waits for
                // this callback.
                actionCheckPurchaseState();
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> list) {
                Log.d("billing", "onPurchaseUpdated");

                // A purchase change can flip the premium state, so the banner and buttons are
                // re-evaluated.
                actionCheckPurchaseState();
            }
        });
    }

    /**
     * Shows either the premium banner or the upgrade UI. For the upgrade UI, it first hides the
     * discount markers and strike prices, then shows a connection hint when no SKUs loaded, or
     * fills in the prices for series 1 and series 4.
     */
    private void actionCheckPurchaseState() {
        // In the premium state the upgrade buttons are hidden entirely and no prices are read.
        if (BillingManagerHelper.isPremium(this)) {
            ((TextView) findViewById(R.id.tvPremium)).setVisibility(View.VISIBLE);

            findViewById(R.id.view_upgradeButtons).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.tvPremium)).setText("PREMIUM VERSION\nCongratulation!\nYou're premium user now.");
        } else {
            ((TextView) findViewById(R.id.tvPremium)).setVisibility(View.GONE);

            // series 1
            ((TextView) findViewById(R.id.tvUpgradeTitle1)).setText("GET PREMIUM VERSION!");

            // Discount badges and strike-through prices start hidden and are shown again below
            // only when a discount SKU is used.
            findViewById(R.id.imv_1).setVisibility(View.GONE);
            findViewById(R.id.imv_2).setVisibility(View.GONE);

            findViewById(R.id.tvPrice1b).setVisibility(View.GONE);
            findViewById(R.id.tvPrice2b).setVisibility(View.GONE);

            // series 4
            ((TextView) findViewById(R.id.tv1B)).setText("UPGRADE");

            findViewById(R.id.imv_1B).setVisibility(View.GONE);

            findViewById(R.id.tv3B).setVisibility(View.GONE);

            // An empty SKU list is treated as a connection problem, and the series 4 price line is
            // hidden.
            if (billingManager.skuDetails.isEmpty()) {
                ((TextView) findViewById(R.id.tvCheckConnection)).setText("Check your connection to process upgrading");
                findViewById(R.id.tvCheckConnection).setVisibility(View.VISIBLE);

                // series 1
                ((TextView) findViewById(R.id.tv2B)).setText("Check your connection to process upgrading");

                // series 4
                findViewById(R.id.tv4B).setVisibility(View.GONE);
            } else {
                // series 1
                findViewById(R.id.tvCheckConnection).setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tvRefund1)).setText("(Monthly payment)");
                ((TextView) findViewById(R.id.tvRefund2)).setText("(One-time payment)");

                // Each option is shown when either its regular or its discount SKU was loaded, and
                // hidden otherwise.
                if (billingManager.getSkuDetail("premium_subscription") != null
                        || billingManager.getSkuDetail("premium_subscription_discount") != null) {
                    findViewById(R.id.acPre_ll_goPremiumSeries1_option1).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.acPre_ll_goPremiumSeries1_option1).setVisibility(View.GONE);
                }

                if (billingManager.getSkuDetail("premium") != null
                        || billingManager.getSkuDetail("premium_discount") != null) {
                    findViewById(R.id.acPre_ll_goPremiumSeries1_option2).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.acPre_ll_goPremiumSeries1_option2).setVisibility(View.GONE);
                }

                // With discounts on, the discount price is shown and the regular price appears
                // struck through in brackets. For example, when premium_discount exists, tvPrice2
                // shows its price and tvPrice2b shows "(" plus the premium price plus ")".
                if (PremiumHelper.showDiscount(this)) {
                    if (billingManager.getSkuDetail("premium_subscription_discount") != null) {
                        ((TextView) findViewById(R.id.tvPrice1)).setText(billingManager.getSkuDetail("premium_subscription_discount").getPrice());

                        ((TextView) findViewById(R.id.tvPrice1b)).setText("(" + billingManager.getSkuDetail("premium_subscription").getPrice() + ")");
                        ((TextView) findViewById(R.id.tvPrice1b)).setPaintFlags(((TextView) findViewById(R.id.tvPrice1b)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        findViewById(R.id.tvPrice1b).setVisibility(View.VISIBLE);

                        findViewById(R.id.imv_1).setVisibility(View.VISIBLE);
                    }

                    if (billingManager.getSkuDetail("premium_discount") != null) {
                        ((TextView) findViewById(R.id.tvPrice2)).setText(billingManager.getSkuDetail("premium_discount").getPrice());

                        ((TextView) findViewById(R.id.tvPrice2b)).setText("(" + billingManager.getSkuDetail("premium").getPrice() + ")");
                        ((TextView) findViewById(R.id.tvPrice2b)).setPaintFlags(((TextView) findViewById(R.id.tvPrice2b)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        findViewById(R.id.tvPrice2b).setVisibility(View.VISIBLE);

                        findViewById(R.id.imv_2).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without discounts, only the regular prices are shown, and a missing SKU
                    // leaves the layout's price text unchanged.
                    if (billingManager.getSkuDetail("premium_subscription") != null) {
                        ((TextView) findViewById(R.id.tvPrice1)).setText(billingManager.getSkuDetail("premium_subscription").getPrice());
                    }

                    if (billingManager.getSkuDetail("premium") != null) {
                        ((TextView) findViewById(R.id.tvPrice2)).setText(billingManager.getSkuDetail("premium").getPrice());
                    }
                }

                // series 4
                findViewById(R.id.tv4B).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv4B)).setText("");

                // Series 4 picks prices by list position instead of SKU id. With discounts on and
                // at least two SKUs, it shows index 1 as the price and index 0 struck through;
                // otherwise it shows index 0, which exists because this branch requires a
                // non-empty list.
                if (PremiumHelper.showDiscount(this) && billingManager.skuDetails.size() > 1) {
                    ((TextView) findViewById(R.id.tv2B)).setText(billingManager.skuDetails.get(1).getPrice());
                    ((TextView) findViewById(R.id.tv3B)).setText("(" + billingManager.skuDetails.get(0).getPrice() + ")");
                    ((TextView) findViewById(R.id.tv3B)).setPaintFlags(((TextView) findViewById(R.id.tv3B)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    findViewById(R.id.tv3B).setVisibility(View.VISIBLE);

                    findViewById(R.id.imv_1).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) findViewById(R.id.tv2B)).setText(billingManager.skuDetails.get(0).getPrice());
                }
            }
        }
    }

    /**
     * Queries purchases only when the manager exists and reports response code 0; otherwise the
     * call does nothing.
     */
    private void actionQueryPurchase() {
        if (billingManager != null && billingManager.getBillingClientResponseCode() == 0) {
            billingManager.actionQueryPurchases();
        }
    }

    /**
     * Starts the purchase flow for the chosen SKU unless the user's current access already covers
     * it, in which case an explanatory dialog is shown.
     */
    private void actionClickToQueryPurchase(final Context context, final SkuDetails skuDetails) {
        // A premium user is stopped here for every SKU except "premium"; for example, choosing
        // premium_subscription shows the dialog and returns.
        if (BillingManagerHelper.isPremium(context) && !skuDetails.getSku().equals("premium")) {
            DialogUtils.showMessageDialog(context, "Oop! You don't need to do this."
                    , "You are in 'Premium' now, so you don't need to buy anything else.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            return;
        }

        // Without package access any SKU goes to the purchase flow. With package access only
        // "premium" goes through, and for example premium_discount shows the package-access
        // dialog.
        if (!BillingManagerHelper.isPackageAccess()) {
            billingManager.actionInitiatePurchaseFlow(skuDetails);
        } else {
            if (skuDetails.getSku().equals("premium")) {
                billingManager.actionInitiatePurchaseFlow(skuDetails);
            } else {

                DialogUtils.showMessageDialog(context, "Oop! You don't need to do this."
                        , "You are in 'Package Access' now, so you are able to access to any package." , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
            }
        }
    }

    /**
     * Dev-mode tap counter for the title, compared against 20 in its click listener.
     */
    private int tapCount;

    /**
     * Writes the free-premium flag and re-queries purchases; when granting, it also returns
     * RESULT_OK to the caller and closes the screen.
     */
    private void actionGetFreePremium(boolean isChecked) {
        SharedPreferencesUtils.setBoolean(this, "pref key free premium", isChecked);
        actionQueryPurchase();

        if (isChecked) {
            setResult(RESULT_OK);

            finish();
        }
    }

    private void actionRequestUpgrade(int position) {
        // No loaded SKUs means prices and purchases are unavailable, so only a toast is shown.
        if (billingManager.skuDetails.isEmpty()) {
            ToastUtil.toast("Let's check your connection", true, this);
            return;
        }

        // series 1
        SkuDetails skuDetail = null;

        // Position 1 resolves to the subscription SKU and position 2 to the one-time SKU; each
        // prefers its discount variant when discounts are on and that variant is loaded. For
        // example, position 1 with a loaded premium_subscription_discount uses that SKU.
        switch (position) {
            case 1:
                skuDetail = PremiumHelper.showDiscount(this) && billingManager.getSkuDetail("premium_subscription_discount") != null
                        ? billingManager.getSkuDetail("premium_subscription_discount")
                        : billingManager.getSkuDetail("premium_subscription");
                break;
            case 2:
                skuDetail = PremiumHelper.showDiscount(this) && billingManager.getSkuDetail("premium_discount") != null
                        ? billingManager.getSkuDetail("premium_discount")
                        : billingManager.getSkuDetail("premium");
                break;
        }

        // Another position, or a SKU that was not loaded, leaves skuDetail null and nothing
        // happens.
        if (skuDetail != null) {
            actionClickToQueryPurchase(this, skuDetail);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // override transition left to right when back pressed
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    /**
     * Repeating timer for the series 4 background animation; it is non-null only between
     * startTimerAnimateBackground and destroyTimerAnimateBackground.
     */
    private Timer timer;

    /**
     * Cancels the timer and clears the reference, so repeated calls and calls before any start are
     * harmless.
     */
    void destroyTimerAnimateBackground() {
        if (timer != null) {
            timer.cancel();

            timer = null;
        }
    }

    /**
     * End colors of the last gradient animation, which become the start colors of the next one;
     * null until the first run.
     */
    private int[] currentColors;
    /**
     * Orientation returned by the last animation, passed back in so the next animation continues
     * from it.
     */
    private GradientDrawable.Orientation currentOrient;

    /**
     * Animates the layout background from currentColors to a new color pair over 2000 ms, then
     * stores the returned end state for the next call.
     */
    private void animateBackgroundColors() {
        int[] nextColors;

        switch (MultiAppManager.defineSeriesCode(this)) {
            default:
            case 1:
            case 2:
            case 3:
                nextColors = new int[]{
                        getResources().getColor(ThemeUtils.getCurrentThemeColorModel(this).gradientColors[0])
                        , getResources().getColor(ThemeUtils.getCurrentThemeColorModel(this).gradientColors[1])
                };

                // On the first run the start and end colors are the same theme pair, so the first
                // animation causes no visible color change.
                if (currentColors == null) {
                    currentColors = nextColors;
                }

                break;
            case 4:
                // Series 4 uses a random color pair each time and seeds the start colors with a
                // separate random pair on the first run.
                if (currentColors == null) {
                    currentColors = DrawableUtils.getRandomBackgroundDropStyleCoupleColors(this
                            , 0, false);
                }

                nextColors = DrawableUtils.getRandomBackgroundDropStyleCoupleColors(this
                        , 0, false);
                break;
        }

        DrawableUtils.CustomInfo1 info = DrawableUtils.animateBackgroundGradient(
                findViewById(R.id.layout), currentColors, nextColors, 2000, currentOrient);

        currentColors = info.getColor();
        currentOrient = info.getOrient();
    }

    @Override
    protected void onResume() {
        super.onResume();

        actionScrollView();

        // The background animation runs only for series 4, and onPause stops it again.
        if (MultiAppManager.defineSeriesCode(this) == 4) {
            startTimerAnimateBackground();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the background timer while the screen is not in the foreground.
        destroyTimerAnimateBackground();
    }

    void startTimerAnimateBackground() {
        // Any previous timer is cancelled first, so only one timer drives the animation at a time.
        destroyTimerAnimateBackground();

        timer = new Timer();

        // First run after 100 ms, then every 15000 ms, which gives each 2000 ms animation time to
        // finish before the next one starts.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, while animateBackgroundColors touches
                // views, so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animateBackgroundColors();
                    }
                });
            }
        }, 100, 15000L);

    }

    /**
     * Moves the pager one page forward and wraps after the last page, so page 1 goes to 2 and page
     * 3 goes back to 0. It then schedules itself again after 3000 ms.
     */
    private void actionScrollView() {
        int count = viewPager.getCurrentItem();

        if (count < 3) {
            count++;
        } else {
            count = 0;
        }

        viewPager.setCurrentItem(count);

        // The Handler is bound to the main looper because it is created on the UI thread in
        // onResume, so each later step also runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionScrollView();
            }
        }, 3000);
    }
}
