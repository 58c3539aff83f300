/*
 * Pager adapter that feeds the onboarding ViewPager four image pages. The page count is the length
 * of imageIds. instantiateItem inflates one page per position, and the page view itself is the key
 * object. isViewFromObject and a both rely on that identity.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.belvarex.fullmangement.R;

import kotlin.jvm.internal.Intrinsics;


public final class OnBoardingPagerAdapter extends PagerAdapter {
    public Context context;
    public int[] imageIds;

    public OnBoardingPagerAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The order of these drawables is the page order. Adding or removing an entry changes
        // getCount to match.
        this.imageIds = new int[]{R.drawable.organizing_projects_bro, R.drawable.work_time_pana, R.drawable.reading_list_pana, R.drawable.organizing_projects_rafiki};
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    /**
     * Inflates R.layout.onboarding_page (root must be a ConstraintLayout, see a), shows the
     * position's image in it and adds it to the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated with attachToRoot false and then added by hand below. This lets the method
        // return the page view itself as the key object.
        View page = LayoutInflater.from(this.context).inflate(R.layout.onboarding_page, container, false);
        ((ImageView) page.findViewById(R.id.onboarding_image)).setImageResource(this.imageIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the page view as its
        // own key.
        return view == object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((ConstraintLayout) object);
    }
}
