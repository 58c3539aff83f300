/*
 * Click handler for the onboarding screen's finish control: it starts MainActivity from the
 * OnBoarding activity it holds, then finishes that activity so it is removed from the back stack.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.belvarex.fullmangement.Helpful.OnBoarding;
import com.belvarex.fullmangement.MainActivity;

public final class OnBoardingDoneListener implements View.OnClickListener {
    public final OnBoarding onBoarding;

    public OnBoardingDoneListener(OnBoarding boarding) {
        this.onBoarding = boarding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.onBoarding.startActivity(new Intent(this.onBoarding, MainActivity.class));
        this.onBoarding.finish();
    }
}
