package app.onboarding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvarex.fullmangement.R;

import j.m.c.f_2;

public final class OnBoardingPagerAdapter extends d.c0.a.a {
    public Context context;
    public int[] imageIds;

    public OnBoardingPagerAdapter(Context mContext) {
        f_2.e(mContext, "mContext");
        this.context = mContext;
        // Fixed set of four drawables for the onboarding pages, held in this order.
        this.imageIds = new int[]{R.drawable.organizing_projects_bro, R.drawable.work_time_pana, R.drawable.reading_list_pana, R.drawable.organizing_projects_rafiki};
    }

    @Override // d.c0.a.a
    public void a(ViewGroup container, int position, Object object) {
        f_2.e(container, "container");
        f_2.e(object, "object");
        // Every page object must be a ConstraintLayout, or this cast throws; removing it detaches
        // the page view from the container.
        container.removeView((ConstraintLayout) object);
    }
}
