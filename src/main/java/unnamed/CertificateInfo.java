package unnamed;

import android.os.IInterface;

public interface CertificateMarker extends IInterface {

}
