/*
 * Carries one optional integer page number as field 1, plus inherited extension content, and
 * reads, sizes and writes it in a tagged binary stream while keeping unrecognised fields. Bit 1 of
 * bitFields records whether the page number was set, so an explicit 0 differs from an absent
 * value. Parsing, merging and buildPartial each keep that bit in step with the value. A message
 * comes from the stream constructor behind PARSER or from Builder. Size and initialization results
 * are cached after the first call.
 */
package app.items;

import java.io.IOException;

import o00o000o.OooOO0O_2;
import o00o000o.OooOOO0_2;
import o00o000o.OooOOO_2;
import o00o000o.OooOo00_2;
import o00o000o.Oooo000_2;
import o00o000o.o00oO0o_2;

public final class PageRequest extends OooOo00_2.OooO0o_2<PageRequest> {
    public static o00oO0o_2<PageRequest> PARSER = new o00o000o.OooO0o_2<PageRequest>() {
        @Override
        public PageRequest OooO00o(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws Oooo000_2 {
            return new PageRequest(input, extensionRegistry, null);
        }
    };
    public static final PageRequest DEFAULT_INSTANCE = new PageRequest(true);
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    /**
     * Only bit 1 is used; it is set when field 1 is read or set, so presence does not depend on
     * the value.
     */
    public int bitFields;
    /**
     * Holds 0 when the field is absent, so call hasPageNumber before treating 0 as a real page.
     */
    public int pageNumber;
    public final o00o000o.OooOO0_2 unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public PageRequest(OooOO0O_2 input, OooOOO_2 extensionRegistry, DummyMarker marker) throws Oooo000_2 {
        this(input, extensionRegistry);
    }

    @Override
    public int OooO00o() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Field 1 is counted only when bit 1 is set, while OooOo00() and the unknown-field bytes
        // are always added; an unset page number therefore contributes nothing for field 1.
        return memoizedSerializedSize = ((bitFields & 1) == 1 ? 0 + OooOOO0_2.OooOOOO(1, pageNumber) : 0) + OooOo00() + unknownFields.size();
    }

    @Override
    public void OooO0O0(OooOOO0_2 output) throws IOException {
        OooO00o();
        OooOo00_2.OooO0o_2<PageRequest>.OooO00o_2 extensionWriter = OooOoO0();
        if ((bitFields & 1) == 1) {
            output.OoooOoo(1, pageNumber);
        }
        // Called with 200 after field 1 is written, so anything it emits follows the page number
        // and comes before the unknown fields.
        extensionWriter.OooO00o(200, output);
        output.OoooooO(unknownFields);
    }

    @Override
    public final boolean OooO0oO() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // There are no fields of its own to check; the result rests on the inherited OooOOoo check
        // and is cached as 0 or 1.
        if (!OooOOoo()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public PageRequest(OooOo00_2.OooO0OO_2 builder, DummyMarker marker) {
        this(builder);
    }

    public PageRequest(OooOo00_2.OooO0OO_2<PageRequest, ?> builder) {
        super(builder);
        unknownFields = builder.OooOO0O();
    }

    /**
     * The flag is ignored; this constructor builds DEFAULT_INSTANCE, whose pageNumber initFields
     * then sets to 0.
     */
    public PageRequest(boolean noInit) {
        unknownFields = o00o000o.OooOO0_2.OooO0oO;
    }

    /**
     * Reads fields from the stream until the end of input; unrecognised fields are kept as unknown fields.
     */
    public PageRequest(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws Oooo000_2 {
        initFields();
        o00o000o.OooOO0_2.OooO0O0 unknownFieldsOutput = o00o000o.OooOO0_2.OooOo0();
        OooOOO0_2 unknownFieldsCodedOutput = OooOOO0_2.Oooo0O0(unknownFieldsOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.Oooo0OO();
                    if (tag != 0) {
                        // Field 1, varint
                        if (tag == 8) {
                            // Tag 8 is (1 << 3) | 0, field 1 as a varint; a repeated field 1
                            // overwrites the earlier value, so the last one wins.
                            bitFields |= 1;
                            pageNumber = input.OooOOoo();
                            continue;
                        }
                        // Any other nonzero tag goes to the inherited handler; a false return ends
                        // parsing just as tag 0 does.
                        if (OooOOOo(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (Oooo000_2 e) {
                    // The partial message travels with the exception, and Builder.OooOO0o casts it
                    // back and merges it before rethrowing.
                    throw e.OooO(this);
                } catch (IOException e) {
                    throw new Oooo000_2(e.getMessage()).OooO(this);
                }
            } catch (Throwable e) {
                // On failure the buffered unknown fields are still captured and OooOOO0() still
                // runs before rethrowing, so a partial message is finished the same way as a
                // complete one.
                try {
                    unknownFieldsCodedOutput.Oooo0();
                } catch (IOException flushError) {} finally {
                    unknownFields = unknownFieldsOutput.OooO0o0();
                }
                OooOOO0();
                throw e;
            }
        }
        // Flush errors are ignored; the finally block guarantees the final unknownFields is
        // assigned.
        try {
            unknownFieldsCodedOutput.Oooo0();
        } catch (IOException e) {} finally {
            unknownFields = unknownFieldsOutput.OooO0o0();
        }
        OooOOO0();
    }

    public static int assignPageNumber(PageRequest message, int value) {
        message.pageNumber = value;
        return value;
    }

    public static o00o000o.OooOO0_2 unknownFieldsOf(PageRequest message) {
        return message.unknownFields;
    }

    /**
     * Replaces the whole bitFields word rather than OR-ing into it.
     */
    public static int assignBitFields(PageRequest message, int value) {
        message.bitFields = value;
        return value;
    }

    public static PageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageRequest.Builder newBuilder() {
        return PageRequest.Builder.create();
    }

    public static PageRequest.Builder newBuilder(PageRequest prototype) {
        return newBuilder().OooOOO0(prototype);
    }

    @Override
    public o00oO0o_2<PageRequest> OooO0o() {
        return PARSER;
    }

    @Override
    public PageRequest OooO0Oo() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the page number (field 1).
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Returns whether the page number (field 1) is set.
     */
    public boolean hasPageNumber() {
        return (bitFields & 1) == 1;
    }

    public final void initFields() {
        pageNumber = 0;
    }

    @Override
    public PageRequest.Builder OooO0OO() {
        return newBuilder();
    }

    @Override
    public PageRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends OooOo00_2.OooO0OO_2<PageRequest, PageRequest.Builder> {
        public int bitFields;
        public int pageNumber;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public PageRequest buildPartial() {
            PageRequest result = new PageRequest(this, null);
            // Only bit 1 is carried over, as 0 or 1; the value is copied even when unset, in which
            // case it is the builder's initial 0.
            int fromBitFields = (bitFields & 1) != 1 ? 0 : 1;
            PageRequest.assignPageNumber(result, pageNumber);
            PageRequest.assignBitFields(result, fromBitFields);
            return result;
        }

        @Override
        public PageRequest build() {
            PageRequest result = buildPartial();
            if (!result.OooO0oO()) {
                throw o00o000o.OooO0OO_2.OooO00o_2.OooO(result);
            }
            return result;
        }

        @Override
        public PageRequest.Builder OooOO0o(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws IOException {
            PageRequest parsedMessage = null;
            // Whether parsing succeeds or fails, the finally block merges whatever was read; on
            // failure that partial message comes from the exception, which is then rethrown.
            try {
                parsedMessage = PageRequest.PARSER.OooO00o(input, extensionRegistry);
            } catch (Oooo000_2 e) {
                parsedMessage = (PageRequest) e.OooO00o();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    OooOOO0(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public PageRequest.Builder OooOOO0(PageRequest other) {
            if (other == PageRequest.getDefaultInstance()) {
                return this;
            }
            // Only a set page number overrides: a builder holding 5 stays 5 when merged with an
            // unset other and becomes 7 when other holds 7.
            if (other.hasPageNumber()) {
                setPageNumber(other.getPageNumber());
            }
            OooOOo(other);
            // Other's unknown fields are combined with the builder's own and stored back.
            OooOOO(OooOO0O().OooO0o0(PageRequest.unknownFieldsOf(other)));
            return this;
        }

        public PageRequest.Builder setPageNumber(int value) {
            // The presence bit is set even for 0, so hasPageNumber is true on the built message.
            bitFields |= 1;
            pageNumber = value;
            return this;
        }

        public static PageRequest.Builder create() {
            return createBuilder();
        }

        public static PageRequest.Builder createBuilder() {
            return new PageRequest.Builder();
        }

        public final void maybeForceBuilderInitialization() {
        }

        @Override
        public PageRequest.Builder clone() {
            // The clone passes through buildPartial and merge, and since merge copies only a set
            // page number, an unset value stays unset in the clone.
            return createBuilder().OooOOO0(buildPartial());
        }
    }
}
