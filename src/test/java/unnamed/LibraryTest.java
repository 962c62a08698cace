package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Any account will do; the tests only check that the same account comes back.
     */
    private final Account account = new Account("a@b.c", "com.google");

    @Test
    public void accountAccessorServesItsAccount() throws Exception {
        AccountAccessor.Stub stub = new AccountAccessor.Stub() {
            @Override
            public Account getAccount() {
                return account;
            }
        };
        // In-process, asInterface returns the stub itself, not a proxy.
        assertSame(stub, AccountAccessor.Stub.asInterface(stub));
        // The Proxy forces the call through parcels even though the binder is local.
        assertEquals(account, new AccountAccessor.Stub.Proxy(stub).getAccount());
    }

    @Test
    public void callbacksReachTheStubIntact() throws Exception {
        List<Object> got = new ArrayList<>();
        // Each call is written to a parcel and read back by the stub, so every value must survive
        // that round trip.
        CallbackListener proxy = new CallbackListener.Stub.Proxy(new CallbackListener.Stub() {
            @Override
            public void onBinderInfoResult(int statusCode, IBinder binder, ConnectionInfo info) {
                got.addAll(Arrays.asList(statusCode, binder, info.getParams().getString("k")));
            }

            @Override
            public void onBinderBundleResult(int statusCode, IBinder binder, Bundle bundle) {
                got.addAll(Arrays.asList(statusCode, binder, bundle.getString("k")));
            }

            @Override
            public void onBundleResult(int statusCode, Bundle bundle) {
                got.addAll(Arrays.asList(statusCode, bundle.getString("k")));
            }
        });
        // After the round trip, got must hold this same Binder object.
        Binder token = new Binder();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        proxy.onBinderInfoResult(1, token, new ConnectionInfo(bundle));
        proxy.onBinderBundleResult(2, token, bundle);
        proxy.onBundleResult(3, bundle);
        // All three calls have arrived, in the order they were made, before this check.
        assertEquals(Arrays.asList(1, token, "v", 2, token, "v", 3, "v"), got);
    }

    @Test
    public void certificateDataReadThroughProxy() throws Exception {
        // An empty stub is enough, because only its identity is compared.
        CertificateInfo cert = new CertificateInfo.Stub() {};
        CertificateData proxy = new CertificateData.Stub.Proxy(new CertificateData.Stub() {
            @Override
            public CertificateInfo getCertificate() {
                return cert;
            }

            @Override
            public int getCertificateHashCode() {
                return 42;
            }
        });
        assertSame(cert, proxy.getCertificate());
        assertEquals(42, proxy.getCertificateHashCode());
    }

    private ClientBase<IInterface> client(Set<Scope> scopes, Set<Scope> mapped) {
        ClientSettings settings = new ClientSettings(account, scopes, "test");
        return new ClientBase<IInterface>(app, Looper.getMainLooper(), 1, settings,
                new ApiClient.ConnectionCallbacks() {}, new ApiClient.ConnectionFailedListener() {}) {
            @Override
            protected Set<Scope> mapScopes(Set<Scope> requestedScopes) {
                // A null mapping keeps the requested scopes, and a non-null one replaces them.
                return mapped == null ? requestedScopes : mapped;
            }
        };
    }

    @Test
    public void clientReportsItsSettings() {
        Set<Scope> scopes = Set.of(new Scope("email"));
        ClientBase<IInterface> client = client(scopes, null);
        assertEquals(account, client.getAccount());
        assertEquals(scopes, client.getScopes());
        // Without an override, the client reports BaseClient.MIN_VERSION.
        assertEquals(BaseClient.MIN_VERSION, client.getMinVersion());
    }

    @Test
    public void clientMayNotExpandScopes() {
        try {
            // Mapping to a superset of the requested scopes must throw from the constructor.
            client(Set.of(new Scope("email")), Set.of(new Scope("email"), new Scope("profile")));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Expanding scopes is not permitted, use implied scopes instead", e.getMessage());
        }
    }

    /**
     * A fake API with a chosen check flag and minimum version.
     */
    private static GoogleApi.ClientInterface api(boolean check, int version) {
        return new GoogleApi.ClientInterface() {
            @Override
            public boolean requiresAvailabilityCheck() {
                return check;
            }

            @Override
            public int getMinVersion() {
                return version;
            }
        };
    }

    /**
     * versionCode is deprecated, but it is the field this test sets.
     */
    @SuppressWarnings("deprecation")
    private void install(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void resolvesAvailability() {
        // With no check requested the result is 0, even with nothing installed. With a check it is
        // 1 when the package is missing and 2 when its version is below the minimum.
        assertEquals(0, new ErrorCodeResolver().resolveStatusCode(app, api(false, 5)));
        assertEquals(1, new ErrorCodeResolver().resolveStatusCode(app, api(true, 5)));
        install(4);
        assertEquals(2, new ErrorCodeResolver().resolveStatusCode(app, api(true, 5)));
        // Version 4 meets a minimum of 4, so the bound is inclusive.
        assertEquals(0, new ErrorCodeResolver().resolveStatusCode(app, api(true, 4)));
    }

    @Test
    public void cachesPerVersionUntilCleared() {
        ErrorCodeResolver resolver = new ErrorCodeResolver();
        install(10);
        assertEquals(0, resolver.resolveStatusCode(app, api(true, 10)));
        // After the downgrade to 1, the earlier results stand for minimums 10 and 5. Only
        // clearCache makes the resolver see version 1.
        install(1);
        assertEquals(0, resolver.resolveStatusCode(app, api(true, 10)));
        assertEquals(0, resolver.resolveStatusCode(app, api(true, 5)));
        resolver.clearCache();
        assertEquals(2, resolver.resolveStatusCode(app, api(true, 5)));
    }

    @Test
    public void bindsAndUnbindsThroughServiceManager() {
        ComponentName component = new ComponentName("pkg", "pkg.Service");
        // Robolectric hands this binder to any bind with this action and package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("act").setPackage("pkg"), component, new ServiceBinderFactory.Stub() {});
        List<Object> got = new ArrayList<>();
        ConnectionAdapter adapter = new ConnectionAdapter() {
            @Override
            public void onConnectionReady(ComponentName componentName, ServiceClient client) {
                got.addAll(Arrays.asList(componentName, client));
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        ServiceManager manager = ServiceManager.getInstance(app);
        // bind returns true at once, and the connection arrives only after the looper runs.
        assertTrue(manager.bind("act", "pkg", Context.BIND_AUTO_CREATE, adapter, "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(component, got.get(0));
        assertNotNull(got.get(1));
        manager.unbind("act", "pkg", Context.BIND_AUTO_CREATE, adapter, "test");
        // Robolectric records the adapter itself as the unbound connection.
        assertEquals(List.of(adapter), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void connectionKeyEqualityAndIntent() {
        // Keys built from the same three values are equal and hash alike, and a different package
        // makes them unequal.
        ServiceManager.ConnectionKey key = new ServiceManager.ConnectionKey("act", "pkg", 1);
        ServiceManager.ConnectionKey same = new ServiceManager.ConnectionKey("act", "pkg", 1);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new ServiceManager.ConnectionKey("act", "other", 1));
        Intent intent = key.toIntent(app);
        assertEquals("act", intent.getAction());
        assertEquals("pkg", intent.getPackage());
    }
}
