// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// the result of a payment; this stand-in never completes one, so it carries nothing.
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {
    @Override
    public String toString() {
        return "unpaid";
    }
}
