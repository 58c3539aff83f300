/*
 * Shows a full-screen onboarding pager with a row of dot indicators. onCreate inflates the layout,
 * checks that each required view exists, wraps them in a ViewPagerBinding, then attaches the pager
 * adapter, the Get Started click listener and the page change listener; if a view is absent it
 * throws a NullPointerException naming it. Each page selection redraws the dots, stores
 * currentPage and swaps the buttons: pages 0 to 2 show Next with Get Started hidden, and any later
 * page animates Get Started in and removes Next. addDots always draws four dots, and next advances
 * the pager by one.
 */
package com.belvarex.fullmangement.Helpful;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.tasks.databinding.ViewPagerBinding;
import app.onboarding.OnBoardingDoneListener;
import app.onboarding.OnBoardingPagerAdapter;

import com.belvarex.fullmangement.R;

import kotlin.jvm.internal.Intrinsics;


public final class OnBoarding extends AppCompatActivity {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public TextView[] dotViews;
    public int currentPage;
    public OnBoardingPagerAdapter pagerAdapter;
    public Button getStartedButton;
    public Button nextButton;
    public Animation animation;
    public ViewPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflate the layout and bind its views, failing on the first missing one
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the root becomes the content view only through setContentView
        // below.
        View root = layoutInflater.inflate(R.layout.activity_on_boarding, null, false);
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the exception at the end names that view; for example a missing next_btn leaves it
        // at R.id.next_btn.
        int missingId = R.id.dots;
        LinearLayout dots = (LinearLayout) root.findViewById(R.id.dots);
        if (dots != null) {
            missingId = R.id.get_started_btn;
            Button getStartedBtn = (Button) root.findViewById(R.id.get_started_btn);
            if (getStartedBtn != null) {
                missingId = R.id.next_btn;
                Button nextBtn = (Button) root.findViewById(R.id.next_btn);
                if (nextBtn != null) {
                    missingId = R.id.relativeLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) root.findViewById(R.id.relativeLayout);
                    if (relativeLayout != null) {
                        missingId = R.id.slider;
                        ViewPager slider = (ViewPager) root.findViewById(R.id.slider);
                        if (slider != null) {
                            // The cast assumes the layout's top view is a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            binding = new ViewPagerBinding((ConstraintLayout) root, dots, getStartedBtn, nextBtn,
                                    relativeLayout, slider);
                            Intrinsics.checkNotNull(binding);
                            setContentView(binding.rootView);
                            this.viewPager = binding != null ? binding.viewPager : null;
                            this.dotsLayout = binding != null ? binding.linearLayout : null;
                            this.getStartedButton = binding != null ? binding.buttonEnd : null;
                            this.nextButton = binding != null ? binding.buttonIntro : null;
                            Button startButton = this.getStartedButton;
                            if (startButton != null) {
                                startButton.setOnClickListener((new OnBoardingDoneListener(this)));
                            }

                            this.pagerAdapter = new OnBoardingPagerAdapter(this);
                            ViewPager adapterPager = this.viewPager;
                            if (adapterPager != null) {
                                adapterPager.setAdapter(this.pagerAdapter);
                            }
                            ViewPager limitPager = this.viewPager;
                            if (limitPager != null) {
                                // Keeps up to three pages on each side of the current one created,
                                // so swiping among nearby pages does not rebuild them.
                                limitPager.setOffscreenPageLimit(3);
                            }
                            // ViewPager does not call onPageSelected for the starting page, so the
                            // dots for page 0 are drawn here.
                            this.addDots(0);
                            ViewPager page = this.viewPager;
                            if (page != null) {
                                // Register the page change listener
                                page.addOnPageChangeListener(pageChangeListener);
                            }
                            // Returning here skips the exception below, which is reached only when
                            // some lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        // The message names the failing view's id in package:type/entry form.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Created as a field initializer when the activity is constructed, so it already exists when
     * onCreate registers it.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = (new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Dots are redrawn first, then currentPage is stored so next() advances from the page
            // now shown.
            addDots(position);
            currentPage = position;
            Button button;
            // Positions 0, 1 and 2 get the same setup; position 3 or any higher one falls to
            // default.
            switch(position) {
                case 0:
                    button = nextButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    button = getStartedButton;
                    if (button != null) {
                        button.setVisibility(View.INVISIBLE);
                        break;
                    }
                    break;
                case 1:
                    button = nextButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    button = getStartedButton;
                    if (button != null) {
                        button.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    button = nextButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    button = getStartedButton;
                    if (button != null) {
                        button.setVisibility(View.INVISIBLE);
                        break;
                    }
                    break;
                default:
                    // A fresh animation is loaded each time and attached to Get Started just
                    // before it is made visible, so it plays as the button appears.
                    animation = AnimationUtils.loadAnimation(OnBoarding.this, R.anim.bottom_anim);
                    button = getStartedButton;
                    if (button != null) {
                        button.setAnimation(animation);
                    }

                    button = getStartedButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    button = nextButton;
                    if (button != null) {
                        // GONE rather than INVISIBLE, so the Next button also gives up its space
                        // in the layout.
                        button.setVisibility(View.GONE);
                    }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    });

    public final void addDots(int currentPage) {
        // A new four-slot array on every call; removeAllViews below drops the previous dots from
        // the layout, so the row never holds more than four.
        this.dotViews = new TextView[4];
        LinearLayout layout = this.dotsLayout;
        if (layout != null) {
            layout.removeAllViews();
        }

        int index = 0;

        // Each pass creates one TextView holding an HTML character entity rendered by
        // Html.fromHtml, sets its size to 35 sp and appends it to dotsLayout.
        for(int count = this.dotViews.length; index < count; ++index) {
            TextView[] dots = this.dotViews;
            TextView newDot = new TextView(this);
            dots[index] = newDot;
            dots = this.dotViews;
            Intrinsics.checkNotNull(dots);
            TextView dot = dots[index];
            Intrinsics.checkNotNull(dot);
            dot.setText((CharSequence)Html.fromHtml("&#8226;"));
            dots = this.dotViews;
            Intrinsics.checkNotNull(dots);
            dot = dots[index];
            Intrinsics.checkNotNull(dot);
            dot.setTextSize(35.0F);
            LinearLayout container = this.dotsLayout;
            Intrinsics.checkNotNull(container);
            TextView[] addedDots = this.dotViews;
            Intrinsics.checkNotNull(addedDots);
            TextView addedDot = addedDots[index];
            container.addView((View)addedDot);
        }

        TextView[] allDots = this.dotViews;
        Intrinsics.checkNotNull(allDots);
        // The array always has four entries here, so this check always passes; only the dot at
        // currentPage turns green, so currentPage must be 0 to 3 or the index throws. For example
        // addDots(2) draws four dots with the third one green.
        if (!(allDots.length == 0)) {
            allDots = this.dotViews;
            Intrinsics.checkNotNull(allDots);
            TextView selectedDot = allDots[currentPage];
            Intrinsics.checkNotNull(selectedDot);
            selectedDot.setTextColor(this.getResources().getColor(R.color.green_light));
        }

    }

    /**
     * Goes to currentPage + 1, where currentPage is kept by onPageSelected and starts at 0, so the
     * first call moves to page 1; ViewPager clamps an index past the last page to the last one.
     */
    public final void next(View view) {
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCurrentItem(this.currentPage + 1);
        }

    }
}
