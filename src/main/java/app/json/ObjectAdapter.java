/*
 * Changes how Moshi reads JSON numbers into untyped Object values. The factory supplies this
 * adapter only for plain Object with no qualifier annotations. Non-number tokens and all writing
 * go to the next adapter in Moshi's chain, while numbers become Integer, Long or Double by size
 * and fraction.
 */
package app.json;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ObjectAdapter extends JsonAdapter<Object> {

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Nullable
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            if (type != Object.class) return null;
            if (!annotations.isEmpty()) return null;

            // nextAdapter skips this factory, so the delegate is the adapter Moshi would otherwise
            // use and the lookup cannot return this one again.
            JsonAdapter<Object> delegate = moshi.nextAdapter(this, Object.class, annotations);
            return new ObjectAdapter(delegate);
        }
    };

    public final JsonAdapter<Object> delegate;

    public ObjectAdapter(JsonAdapter<Object> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.NUMBER) {
            return delegate.fromJson(reader);
        }

        BigDecimal number = new BigDecimal(reader.nextString());
        // Any fractional digit keeps a Double, so 1.0 stays 1.0. "10" becomes Integer 10,
        // "3000000000" overflows int and becomes Long, and anything past long range falls back to
        // Double.
        if (number.scale() > 0) {
            return number.doubleValue();
        }
        try {
            return number.intValueExact();
        }catch (ArithmeticException ignored){}
        try {
            return number.longValueExact();
        }catch (ArithmeticException ignored){}

        return number.doubleValue();
    }

    @Override
    public void toJson(JsonWriter writer, @Nullable Object value) throws IOException {
        delegate.toJson(writer, value);
    }
}
