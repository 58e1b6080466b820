package com.google.android.gms.common.internal.safeparcel;

/**
 * Base of the SafeParcelables; each one's layout lives in its Name$000Creator class.
 */
public abstract class AbstractSafeParcelable implements SafeParcelable {
    /**
     * Gives an instance of the class named after the given one with "$000Creator".
     */
    public static SafeParcelableCreatorAndWriter findCreator(Class<?> type) {
        try {
            return (SafeParcelableCreatorAndWriter)
                    Class.forName(type.getName() + "$000Creator").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No creator for " + type.getName(), e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
