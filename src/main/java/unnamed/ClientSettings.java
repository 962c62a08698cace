/*
 * Immutable holder of an account, a scope set and a client name, all set once in the constructor.
 * The scope set is stored as given, so later changes the caller makes to that set show through the
 * getter.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class ClientSettings {
    private final Account account;
    private final Set<Scope> allScopes;
    private final String clientName;

    public ClientSettings(Account account, Set<Scope> allScopes, String clientName) {
        this.account = account;
        this.allScopes = allScopes;
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getAllScopes() {
        return allScopes;
    }
}
