// Stand-in for the Google Mobile Ads SDK (not served): the remote ad-manager interface, obfuscated as f2.K_2.
package f2;

import android.os.RemoteException;

public interface K_2 {
    /** the manager's video controller */
    w0_2 n() throws RemoteException;
}
