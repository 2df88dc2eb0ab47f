package com.didichuxing.apollo.sdk;

/** Toggle lookup by name. */
public final class twohundredfiftyfourwenuviuxd_2 {
    private twohundredfiftyfourwenuviuxd_2() {
    }

    public static twohundredfiftyfourhgklq twohundredfiftyfourwenuviuxd(String name) {
        return ApolloSdk.getToggle(name);
    }
}
