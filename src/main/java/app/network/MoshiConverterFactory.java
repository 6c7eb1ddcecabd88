/*
 * Retrofit converter factory that builds Moshi adapters for request and response bodies, applying
 * the same leniency, unknown-field and null-serialisation options to both. Requests go through
 * JsonRequestBodyConverter. Responses go through CommonResponseBodyConverter, which parses the
 * common envelope unless the method carries a JsonAnnotation.
 */
package app.network;

import app.json.JsonAnnotation;
import app.json.JsonRequestBodyConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {

    public final Moshi moshi;
    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean nullSafe;

    public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean nullSafe) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.nullSafe = nullSafe;
    }

    /**
     * create sets all three options to false, so the adapters are used as Moshi returns them.
     */
    public static MoshiConverterFactory create(Moshi moshi) {
        Objects.requireNonNull(moshi, "moshi == null");
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    /**
     * Keeps only annotations whose type is itself marked with JsonQualifier, in their original
     * order, so Moshi can pick a qualified adapter. A qualifier mixed with other annotations
     * yields a set holding just the qualifier, and an array with no qualifiers gives the shared
     * empty set.
     */
    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation>emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type, filterQualifiers(parameterAnnotations));
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        // nullSafe maps to serializeNulls, so null properties are written as JSON null rather than
        // left out.
        if (nullSafe) adapter = adapter.serializeNulls();
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type, filterQualifiers(annotations));
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (nullSafe) adapter = adapter.serializeNulls();
        boolean isRaw = false;
        // For responses Retrofit passes the service method's annotations. Any JsonAnnotation among
        // them makes the converter parse the body without the envelope.
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonAnnotation) {
                isRaw = true;
                break;
            }
        }
        return new CommonResponseBodyConverter<>(adapter, moshi, isRaw);
    }
}
