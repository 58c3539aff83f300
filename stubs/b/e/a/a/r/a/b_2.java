// Stand-in for com.firebase.ui.auth.data.model.FlowParameters (minified name b.e.a.a.r.a.b_2).
package b.e.a.a.r.a;

import java.io.Serializable;
import java.util.List;

import b.e.a.a.c_2;

public class b_2 implements Serializable {
    public final String appName;
    public final List<c_2.a> providers;
    public final int themeId;
    public final int logoId;
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;
    public final boolean enableCredentials;
    public final boolean enableHints;
    public final boolean enableAnonymousUpgrade;
    public final boolean alwaysShowProviderChoice;
    public final String emailLink;
    public final b.e.a.a.a authMethodPickerLayout;

    public b_2(String appName, List<c_2.a> providers, int themeId, int logoId, String termsOfServiceUrl,
               String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
               boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink,
               b.e.a.a.a authMethodPickerLayout) {
        // Stores both arguments as given, with no null check; the library rejects a null appName
        // or providers and wraps providers as unmodifiable.
        this.appName = appName;
        this.providers = providers;
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.enableCredentials = enableCredentials;
        this.enableHints = enableHints;
        this.enableAnonymousUpgrade = enableAnonymousUpgrade;
        this.alwaysShowProviderChoice = alwaysShowProviderChoice;
        this.emailLink = emailLink;
        this.authMethodPickerLayout = authMethodPickerLayout;
    }
}
