package com.welmetro.core.dagger;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger module that derives every server endpoint from one base URL given at construction. Each
 * provider is a singleton, so a URL is built once per component.
 */
@dagger.Module
public class UrlProviderModule {
    public final String baseUrl;

    public UrlProviderModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static final String CREATE_ACCOUNT_URL = "create_account_url";
    public static final String SUBMISSION_URL = "SUBMISSION_URL";
    public static final String LOGIN_URL = "login_url";
    public static final String FORGOT_PASSWORD = "FORGOT_PASSWORD";
    public static final String SESSION_INFO_URL = "SESSION_INFO_URL";
    public static final String LOGOUT_URL = "logout_url";
    public static final String REFERRER = "referrer";
    public static final String HELLO = "hello";
    public static final String HOST = "base-host";

    /**
     * Establishment Endpoints
     */
    public static final String ESTAB_MAIN = "ESTAB_MAIN";
    public static final String ESTAB_MAIN_READ = "ESTAB_MAIN_READ";

    /**
     * Area Endpoints
     */
    public static final String AREA_READ_ALL = "AREA_READ_ALL";
    public static final String AREA_READ = "AREA_READ";
    public static final String AREA_DELETE = "AREA_DELETE";
    public static final String UPDATE_AREA_PARENT = "UPDATE_AREA_PARENT";
    public static final String AREA_PARENT = "AREA_PARENT";

    /**
     * Product Endpoints
     */
    public static final String PRODUCT_READ_ALL = "PRODUCT_READ_ALL";
    public static final String PRODUCT_READ = "PRODUCT_READ";
    public static final String PRODUCT_DELETE = "PRODUCT_DELETE";
    public static final String PRODUCT_READ_ALL_PARENT = "PRODUCT_READ_ALL_PARENT";
    public static final String PRODUCT_UPDATE_PARENT = "PRODUCT_UPDATE_PARENT";
    public static final String GET_PRODUCT_TYPES = "GET_PRODUCT_TYPES";

    /**
     * Section Endpoints
     */
    public static final String SECTION_READ_ALL = "SECTION_READ_ALL";
    public static final String SECTION_READ = "SECTION_READ";
    public static final String SECTION_DELETE = "SECTION_DELETE";
    public static final String SECTION_UPDATE_PARENT = "SECTION_UPDATE_PARENT";
    public static final String SECTION_READ_ALL_PARENT = "SECTION_READ_ALL_PARENT";

    /**
     * Management of Types
     */
    public static final String GET_ALL_PRIVATE_TYPES_WITH_DATE = "GET_ALL_PRIVATE_TYPES_WITH_DATE";
    public static final String GET_ALL_PUBLIC_TYPES_WITH_DATE = "GET_ALL_PUBLIC_TYPES_WITH_DATE";
    public static final String GET_ALL_ESTABLISHMENT_TYPES = "GET_ALL_ESTABLISHMENT_TYPES";
    public static final String GET_TYPE_BY_ID = "GET_TYPE_BY_ID";
    public static final String PUT_TYPE = "PUT_TYPE";
    public static final String POST_NEW_TYPE = "POST_NEW_TYPE";
    public static final String GET_CONTAINER_TYPES = "GET_CONTAINER_TYPES";
    public static final String TYPE = "type";
    public static final String TYPE_URL_REGEX = "TYPE_URL_REGEX";
    public static final String CHECK_EMAIL = "checkEmail";

    /**
     * Path templates with %s placeholders. Callers fill them with String.format after injection,
     * for example "/api/v1/bar/%s/" with 7 gives "/api/v1/bar/7/".
     */
    public static final String estabId = "/api/v1/establishment/%s/";
    public static final String barId = "/api/v1/bar/%s/";
    public static final String getProductTypesUrl = "/api/v1/producttype/tree/?format=json&limit=0";
    public static final String containerTypeUrl = "/api/v1/containertype/?format=json&limit=0";


    /**
     * limit=500 caps each page at 500 types, while limit=0 in other paths asks for the whole list
     * at once.
     */
    public static final String typeReadAll = "/api/v1/type/?limit=500";
    public static final String typeReadAllEstab = "/api/v1/establishment/%s/types/?limit=0";
    /**
     * The %s takes the lower bound for updated_at__gte. establishment__isnull=true selects public
     * types and false selects private ones.
     */
    public static final String typeReadAllPublicWithDate = "/api/v1/type/?limit=500&establishment__isnull=true&updated_at__gte=%s";
    public static final String typeReadAllPrivateWithDate = "/api/v1/type/?limit=500&establishment__isnull=false&updated_at__gte=%s";
    public static final String typeBase = "/api/v1/type";


    @Provides
    @Named(CREATE_ACCOUNT_URL)
    @Singleton
    public String provideCreateAccount() {
        return new StringBuilder()
                .append(baseUrl)
                .append("/api/v1/registrationprofile/register/?format=json")
                .toString();
    }

    @Provides
    @Named(SUBMISSION_URL)
    @Singleton
    public String provideSubmission() {
        return new StringBuilder()
                .append(baseUrl)
                .append("/api/v1/submission/done/")
                .toString();
    }

    @Provides
    @Named(REFERRER)
    @Singleton
    public String provideReferrer() {
        return new StringBuilder()
                .append(baseUrl)
                .append("/api/v1/controlpanel/")
                .toString();
    }

    @Provides
    @Named(HELLO)
    @Singleton
    public String provideHello() {
        return new StringBuilder()
                .append(baseUrl)
                .append("/hello/")
                .toString();
    }


    /**
     * Returns the bare base URL with no path, for callers that need only the host part.
     */
    @Provides
    @Named(HOST)
    @Singleton
    public String provideHost() {
        return baseUrl;
    }


    @Provides
    @Named(LOGIN_URL)
    @Singleton
    public String provideLogin() {
        return new StringBuilder().append(baseUrl).append("/api/v1/session/login/").toString();
    }

    @Provides
    @Named(FORGOT_PASSWORD)
    @Singleton
    public String provideForgotPassword() {
        return new StringBuilder().append(baseUrl).append("/api/v1/registrationprofile/reset-password/").toString();
    }


    @Provides
    @Named(SESSION_INFO_URL)
    @Singleton
    public String provideSessionInfo() {
        return new StringBuilder().append(baseUrl).append("/api/v1/session/info/").toString();
    }

    @Provides
    @Named(LOGOUT_URL)
    @Singleton
    public String provideLogout() {
        return new StringBuilder().append(baseUrl).append("/api/v1/logout/").toString();
    }

    @Provides
    @Named(ESTAB_MAIN)
    @Singleton
    public String provideEstabMain() {
        // Gives baseUrl + "/api/v1/establishment/?limit=0" and has no placeholder, so it must not
        // go through String.format.
        return new StringBuilder().append(baseUrl).append("/api/v1/")
                .append("establishment").append("/?").append("limit=0")
                .toString();
    }

    /* Used to read an individual establishment.
       Must first be passed to String.format to get id of certain establishment
     */
    @Provides
    @Named(ESTAB_MAIN_READ)
    @Singleton
    public String provideEstabMainRead() {
        return new StringBuilder().append(baseUrl).append(estabId).toString();
    }

    /* Will request all areas updated since a given date.
       Must first be passed to String.format with that date
     */

    @Provides
    @Named(AREA_READ_ALL)
    @Singleton
    public String provideAreaReadAll() {
        // The single %s receives the date. Any literal % later added to this path would have to be
        // written as %% before formatting.
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("bar").append("/?").append("limit=0" + "&updated_at__gte=%s").toString();
    }

    /* Will request a certain area from server.
       Must first be passed to String.format to get id of certain area
     */
    @Provides
    @Named(AREA_READ)
    @Singleton
    public String provideAreaRead() {
        return new StringBuilder().append(baseUrl).append(barId).toString();
    }


    /* delete path to point to area when passed to String.format()
     */
    @Provides
    @Named(AREA_DELETE)
    @Singleton
    public String provideAreaDelete() {
        // Uses the v2 API, while reading areas uses v1.
        return baseUrl + "/api/v2/bar" + "/%s/";
    }

    /* Will request a certain establishment from server so that it can update the parent location
       Must first be passed to String.format to get id of certain establishment.
     */
    @Provides
    @Named(UPDATE_AREA_PARENT)
    @Singleton
    public String provideAreaUpateParent() {
        return new StringBuilder().append(baseUrl).append("/api/v1/establishment/%s/").toString();
    }

    /*
       Will parse through areas until a specific establishment id is found
       Must first be passed to String.format to get id of certain establishment
     */
    @Provides
    @Named(AREA_PARENT)
    @Singleton
    public String provideAreaParent() {
        // The trailing "&" comes before limit=0, so formatting with 3 gives
        // ".../bar/?establishment=3&limit=0".
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("bar").append("/?").append("establishment").append("=%s&").append("limit=0").toString();
    }

    /**********************
     ***** Product path *****
     *********************/
    /* Will request all products.
     */

    @Provides
    @Named(PRODUCT_READ_ALL)
    @Singleton
    public String provideProductReadAll() {
        // Has no placeholder and limit=0, so it asks for every product in one response.
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("currentbottle").append("/?").append("limit=0").toString();
    }

    /* Will request a certain product from server.
       Must first be passed to String.format to get id of certain product
     */
    @Provides
    @Named(PRODUCT_READ)
    @Singleton
    public String provideProductRead() {
        return baseUrl + "/api/v1/" + "currentbottle" + "/%s/";
    }


    /* delete path to point to product when passed to String.format()
     */
    @Provides
    @Named(PRODUCT_DELETE)
    @Singleton
    public String provideProductDelete() {
        // Deletion uses v2 and reading uses v1. Only the version segment differs between the two
        // paths.
        return baseUrl + "/api/v2/" + "currentbottle" + "/%s/";
    }

    /* Will request a certain section from server so that it can update the parent location
       Must first be passed to String.format to get id of certain section.
     */
    @Provides
    @Named(PRODUCT_UPDATE_PARENT)
    @Singleton
    public String provideProductUpateParent() {
        return new StringBuilder().append(baseUrl).append("/api/v1/section/%s/").toString();
    }

    /**
     * Will parse through products until a specific section id is found
     * Must first be passed to String.format to get id of certain section
     *
     * @return path to paste into api to filter search
     */
    @Provides
    @Named(PRODUCT_READ_ALL_PARENT)
    @Singleton
    public String provideProductReadAllParent() {
        // Formatting with a section id gives ".../currentbottle/?section=5&limit=0".
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("currentbottle").append("/?").append("section").append("=%s&").append("limit=0").toString();
    }

    /* This will request the tree of product types from server.
     */
    @Provides
    @Named(GET_PRODUCT_TYPES)
    @Singleton
    public String provideProductTypes() {
        return new StringBuilder().append(baseUrl).append(getProductTypesUrl).toString();
    }

    /**********************
     ****** Type path *******
     *********************/
    /*
    This will request private types from server updated since a given date.
    Must first be passed to String.format with that date.
     */

    @Provides
    @Named(GET_ALL_PRIVATE_TYPES_WITH_DATE)
    @Singleton
    public String provideGetAllPrivateTypesWithDate() {
        return new StringBuilder().append(baseUrl).append(typeReadAllPrivateWithDate).toString();
    }

    /* This will request public types from server updated since a given date.
   Must first be passed to String.format with that date. */

    @Provides
    @Named(GET_ALL_PUBLIC_TYPES_WITH_DATE)
    @Singleton
    public String provideGetAllPublicTypesWithDate() {
        return new StringBuilder().append(baseUrl).append(typeReadAllPublicWithDate).toString();
    }

    /*
    This will request all types of a certain establishment from server.
    Must first be passed to String.format to get id of the establishment.
    */
    @Provides
    @Named(GET_ALL_ESTABLISHMENT_TYPES)
    @Singleton
    public String provideGetAllTypesEstablishment() {
        return new StringBuilder().append(baseUrl).append(typeReadAllEstab).toString();
    }

    @Provides
    @Named(GET_TYPE_BY_ID)
    @Singleton
    public String provideGetType() {
        // Same template as PUT_TYPE. Both are formatted with the type id.
        return new StringBuilder().append(baseUrl).append("/api/v1/type/%s/").toString();

    }

    @Provides
    @Named(TYPE_URL_REGEX)
    @Singleton
    public String provideGetTypeRegex() {
        // Returns typeBase with no base URL, so it can be matched against request paths on any
        // host.
        return typeBase;
    }


    @Provides
    @Named(PUT_TYPE)
    @Singleton
    public String providePUT_TYPE() {

        return new StringBuilder().append(baseUrl).append("/api/v1/type/%s/").toString();
    }

    @Provides
    @Named(POST_NEW_TYPE)
    @Singleton
    public String providePOST_NEW_TYPE() {

        // Adds a trailing slash to typeBase so POST goes to ".../api/v1/type/".
        return new StringBuilder().append(baseUrl).append(typeBase).append("/").toString();
    }

    @Provides
    @Named(GET_CONTAINER_TYPES)
    @Singleton
    public String provideContainerType() {

        return new StringBuilder().append(baseUrl).append(containerTypeUrl).toString();
    }

    @Provides
    @Named(CHECK_EMAIL)
    @Singleton
    public String provideCheckEmail() {

        return new StringBuilder().append(baseUrl).append("/api/v1/registrationprofile/validate-username/?format=json").toString();
    }


    /**********************
     ****** Section path *******
     *********************/
    /* Will request all sections updated since a given date.
       Must first be passed to String.format with that date
     */

    @Provides
    @Named(SECTION_READ_ALL)
    @Singleton
    public String provideSectionReadAll() {
        // Sections are paged at 100 per request, unlike areas, which use limit=0. The %s is the
        // date.
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("section").append("/?").append("limit=100" + "&updated_at__gte=%s").toString();
    }


    /* Will request a certain section from server.
       Must first be passed to String.format to get id of certain section
     */
    @Provides
    @Named(SECTION_READ)
    @Singleton
    public String provideSectionRead() {
        return new StringBuilder().append(baseUrl).append("/api/v1/section/%s/").toString();
    }


    /* delete path to point to section when passed to String.format()
     */
    @Provides
    @Named(SECTION_DELETE)
    @Singleton
    public String provideSectionDelete() {
        // Deletion uses v2 while the section read uses v1.
        return baseUrl + "/api/v2/" + "section" + "/%s/";
    }

    /* Will request a certain bar from server so that it can update the parent location
       Must first be passed to String.format to get id of certain bar.
     */
    @Provides
    @Named(SECTION_UPDATE_PARENT)
    @Singleton
    public String provideSectionUpateParent() {
        return new StringBuilder().append(baseUrl).append("/api/v1/bar/%s/").toString();
    }

    /**
     * Will parse through sections until a specific bar id is found
     * Must first be passed to String.format to get id of certain bar
     *
     * @return path to paste into api to filter search
     */
    @Provides
    @Named(SECTION_READ_ALL_PARENT)
    @Singleton
    public String provideSectionReadAllParent() {
        // Formatting with a bar id gives ".../section/?bar=4&limit=0".
        return new StringBuilder().append(baseUrl).append("/api/v1/").append("section").append("/?").append("bar").append("=%s&").append("limit=0").toString();
    }
}
