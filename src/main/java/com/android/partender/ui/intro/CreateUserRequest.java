package com.android.partender.ui.intro;

import com.welmetro.core.network.Authorizer;

/**
 * Collects what the three sign-up pages enter, then creates the account from it.
 */
public class CreateUserRequest {

    public static class CreateUserHolder {
        public String firstName;
        public String lastName;
        public String email;
        public String password;
        public String inventoryFrequency;
        public String inventoryEffort;
        public String establishmentName;
        public String userRole;
        public String referral;
        public String phone;
        public boolean demoRequested;
    }

    public static final CreateUserHolder sHolder = new CreateUserHolder();

    public static CreateUserHolder getUserHolder() {
        return sHolder;
    }

    /**
     * Blocks while the account is created. The arguments go in the order AuthorizerImpl reads them;
     * sign-up asks for one phone number, which serves as the venue's too.
     */
    public static Authorizer.CreateAccountResponse createUser(Authorizer authorizer) {
        CreateUserHolder h = sHolder;
        return authorizer.createAccount(h.firstName, h.lastName, h.password, h.userRole, h.email,
                h.inventoryEffort, h.referral, h.demoRequested, h.phone, h.phone, h.establishmentName,
                h.inventoryFrequency);
    }
}
