/*
 * Provides null-tolerant equality and hashing helpers, plus a builder that renders an object as a
 * class name followed by braced entries. The builder keeps its entries in a singly linked list
 * that starts at an empty sentinel node and grows only at the tail, so entries print in the order
 * they were added. Every add and addValue overload funnels into the two appenders b and a.
 * toString walks the list once at the end and reads the null-omission flag only then.
 */
package com.google.common.base;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@GwtCompatible
public final class Objects {
    @CheckReturnValue
    public static boolean equal(@Nullable Object first, @Nullable Object second) {
        // The identity check covers two nulls and the same object; a null first with a non-null
        // second returns false without calling second.equals, so equals is only ever called on
        // first.
        return first == second || first != null && first.equals(second);
    }

    @Deprecated
    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        return MoreObjects.firstNonNull(first, second);
    }

    public static int hashCode(@Nullable Object... values) {
        // Delegates to Arrays.hashCode, so order matters: no arguments hash to 1 and a null array
        // hashes to 0, while for one value v the result is 31 + v.hashCode(), or 31 if v is null.
        return Arrays.hashCode(values);
    }

    @Deprecated
    public static Objects.ToStringHelper toStringHelper(Object self) {
        // Uses the runtime class of self, not a compile-time type, and a null self throws
        // NullPointerException at getClass().
        return new Objects.ToStringHelper(MoreObjects.a(self.getClass()));
    }

    @Deprecated
    public static Objects.ToStringHelper toStringHelper(Class<?> clazz) {
        return new Objects.ToStringHelper(MoreObjects.a(clazz));
    }

    @Deprecated
    public static Objects.ToStringHelper toStringHelper(String className) {
        return new Objects.ToStringHelper(className);
    }

    @Deprecated
    public static final class ToStringHelper {
        /**
         * Class name printed before the opening brace; the constructor rejects null for it.
         */
        public final String a;
        // Head sentinel of the entry list
        public Objects.ToStringHelper.a b;
        // Last entry of the list
        public Objects.ToStringHelper.a c;
        // Whether entries with null values are skipped
        public boolean d;

        public ToStringHelper(String className) {
            // Head and tail start as the same empty sentinel, so the first append links its node
            // from the sentinel, and the sentinel itself is never printed.
            this.b = this.c = new Objects.ToStringHelper.a();
            this.d = false;
            this.a = Preconditions.checkNotNull(className);
        }

        public final Objects.ToStringHelper b(String name, @Nullable Object value) {
            Objects.ToStringHelper.a node = new Objects.ToStringHelper.a();
            // Links the new node after the current tail before moving the tail to it; swapping
            // these two steps would make the node point to itself and leave it unlinked from the
            // list.
            this.c.c = node;
            this.c = node;
            node.b = value;
            node.a = Preconditions.checkNotNull(name);
            return this;
        }

        /**
         * Appends an unnamed entry, leaving node.a null so that toString prints the value alone.
         */
        public final Objects.ToStringHelper a(@Nullable Object value) {
            Objects.ToStringHelper.a node = new Objects.ToStringHelper.a();
            this.c.c = node;
            this.c = node;
            node.b = value;
            return this;
        }

        /**
         * Only sets a flag that toString reads, so it applies to entries added before and after
         * this call alike.
         */
        public Objects.ToStringHelper omitNullValues() {
            this.d = true;
            return this;
        }

        public Objects.ToStringHelper add(String name, @Nullable Object value) {
            return this.b(name, value);
        }

        public Objects.ToStringHelper addValue(@Nullable Object value) {
            return this.a(value);
        }

        /**
         * Each primitive overload stores the value's String form, which is never null, so
         * omitNullValues never drops these entries; add("x", 1) stores the string "1".
         */
        public Objects.ToStringHelper add(String name, boolean value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(boolean value) {
            return this.a(String.valueOf(value));
        }

        public Objects.ToStringHelper add(String name, char value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(char value) {
            return this.a(String.valueOf(value));
        }

        public Objects.ToStringHelper add(String name, double value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(double value) {
            return this.a(String.valueOf(value));
        }

        public Objects.ToStringHelper add(String name, float value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(float value) {
            return this.a(String.valueOf(value));
        }

        public Objects.ToStringHelper add(String name, int value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(int value) {
            return this.a(String.valueOf(value));
        }

        public Objects.ToStringHelper add(String name, long value) {
            return this.b(name, String.valueOf(value));
        }

        public Objects.ToStringHelper addValue(long value) {
            return this.a(String.valueOf(value));
        }

        @Override
        public String toString() {
            // Worked case: class name Point with add("x", 1), addValue(null) and add("y", null)
            // prints Point{x=1, null, y=null}; after omitNullValues it prints Point{x=1}.
            boolean omitNulls = this.d;
            boolean needsSeparator = false;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.a).append('{');

            // Starts at the sentinel's successor and follows the next links until the tail's null
            // next.
            for (Objects.ToStringHelper.a node = this.b.c; node != null; node = node.c) {
                if (!omitNulls || node.b != null) {
                    // The separator is written before every printed entry except the first, and
                    // skipped null entries do not set it, so no stray comma appears.
                    builder.append(needsSeparator ? ", " : "");
                    needsSeparator = true;
                    if (node.a != null) {
                        builder.append(node.a).append('=');
                    }

                    // StringBuilder.append(Object) prints a null value as the text null.
                    builder.append(node.b);
                }
            }

            return builder.append('}').toString();
        }

        // List entry holding an optional name, a value and the next entry
        public static final class a {
            public Object b;
            public String a;
            public Objects.ToStringHelper.a c;

            public a() {
            }

        }
    }
}
