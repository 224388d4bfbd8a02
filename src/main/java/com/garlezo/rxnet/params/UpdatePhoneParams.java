/*
 * Phone change request; the constructor takes the new phone first, then the old one.
 */
package com.garlezo.rxnet.params;

public class UpdatePhoneParams {
    public String newPhone;
    public String oldPhone;
    public UpdatePhoneParams(String newPhone, String oldPhone) {
        this.newPhone = newPhone;
        this.oldPhone = oldPhone;
    }
}
