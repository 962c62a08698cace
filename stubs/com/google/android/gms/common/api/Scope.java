// Stand-in for Play Services' Scope
package com.google.android.gms.common.api;

public final class Scope {
    private final String scope;

    /**
     * This stub accepts a null or empty scope string, unlike Play Services, which rejects one in
     * the constructor.
     */
    public Scope(String scope) {
        this.scope = scope;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && scope.equals(((Scope) o).scope);
    }

    @Override
    public int hashCode() {
        return scope.hashCode();
    }
}
