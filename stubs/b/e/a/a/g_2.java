// Stand-in for com.firebase.ui.auth.IdpResponse (minified name b.e.a.a.g_2).
package b.e.a.a;

import android.os.Parcel;
import android.os.Parcelable;

public class g_2 implements Parcelable {
    /** isNewUser */
    public final boolean i;

    public g_2(boolean isNewUser) {
        this.i = isNewUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the new-user flag; the library also parcels user, tokens and error.
        dest.writeInt(i ? 1 : 0);
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel source) {
            return new g_2(source.readInt() != 0);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
