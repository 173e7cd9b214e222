/*
 * Extends the generic create, read, update and delete provider for remote sources, adding no
 * methods beyond a re-declared readAll. It nests four unchecked exception types that
 * implementations can throw to report distinct outcomes to callers. Because each extends
 * RuntimeException, throwing one needs no throws clause on Provider's methods, so a caller that
 * wants to react to a particular outcome must catch it by type.
 */
package com.welmetro.core.provider;

import java.util.List;

public interface RemoteProvider<T, P> extends Provider<T, P> {
    /**
     * The Override annotation makes compilation fail here if Provider's readAll signature ever
     * changes, keeping the two declarations in step.
     */
    @Override
    List<T> readAll(boolean includeDeleted);

    /**
     * Unchecked, so it can escape Provider methods that declare no exceptions; its five
     * constructors mirror those of RuntimeException.
     */
    class UnAuthorizedException extends RuntimeException {
        public UnAuthorizedException() {
        }

        public UnAuthorizedException(final String detailMessage) {
            super(detailMessage);
        }

        public UnAuthorizedException(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }

        public UnAuthorizedException(final Throwable throwable) {
            super(throwable);
        }

        /**
         * Passing false for writableStackTrace skips capturing the stack trace, and
         * enableSuppression decides whether suppressed exceptions are recorded.
         */
        public UnAuthorizedException(final String detailMessage, final Throwable throwable,
                                     final boolean enableSuppression, final boolean writableStackTrace) {
            super(detailMessage, throwable, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Also unchecked and built the same way, so a catch block can tell it apart from the other
     * nested types only by its class.
     */
    class ResourceNotFoundException extends RuntimeException {
        public ResourceNotFoundException() {
        }

        public ResourceNotFoundException(final String detailMessage) {
            super(detailMessage);
        }

        public ResourceNotFoundException(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ResourceNotFoundException(final Throwable throwable) {
            super(throwable);
        }

        public ResourceNotFoundException(final String detailMessage, final Throwable throwable,
                                         final boolean enableSuppression, final boolean writableStackTrace) {
            super(detailMessage, throwable, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Same shape as the other nested exceptions; it carries no status code or extra fields, only a
     * message and an optional cause.
     */
    class NotModifiedException extends RuntimeException {
        public NotModifiedException() {
        }

        public NotModifiedException(final String detailMessage) {
            super(detailMessage);
        }

        public NotModifiedException(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }

        public NotModifiedException(final Throwable throwable) {
            super(throwable);
        }

        public NotModifiedException(final String detailMessage, final Throwable throwable,
                                    final boolean enableSuppression, final boolean writableStackTrace) {
            super(detailMessage, throwable, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Despite its name it extends RuntimeException rather than Error, so ordinary catch blocks for
     * RuntimeException handle it.
     */
    class ServerError extends RuntimeException {
        public ServerError() {
        }

        public ServerError(final String detailMessage) {
            super(detailMessage);
        }

        public ServerError(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ServerError(final Throwable throwable) {
            super(throwable);
        }

        public ServerError(final String detailMessage, final Throwable throwable,
                           final boolean enableSuppression, final boolean writableStackTrace) {
            super(detailMessage, throwable, enableSuppression, writableStackTrace);
        }
    }
}
