// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav, not served by the registry).
// Written from the app's own use in main/MainActivity: FragNavTransactionOptions.Companion.newBuilder()
// .allowStateLoss(true).build(), the Kotlin companion as seen from Java.
package com.ncapdevi.fragnav;

/**
 * Options for one FragNavController transaction. Only allowStateLoss is used: it commits with
 * commitAllowingStateLoss so a transaction after onSaveInstanceState does not throw.
 */
public final class FragNavTransactionOptions {

    public static final Companion Companion = new Companion();

    final boolean allowStateLoss;

    private FragNavTransactionOptions(Builder builder) {
        this.allowStateLoss = builder.allowStateLoss;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private boolean allowStateLoss;

        private Builder() {
        }

        public Builder allowStateLoss(boolean allow) {
            this.allowStateLoss = allow;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
