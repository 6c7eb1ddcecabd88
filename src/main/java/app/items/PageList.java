/*
 * Holds a repeated list of PageItem messages as field 1 and reads, sizes and writes it in a tagged
 * binary stream. Unrecognised fields are kept and written back after the pages. A message comes
 * either from the stream constructor, reached through PARSER, or from Builder, which collects
 * pages and merges other lists before buildPartial hands its list to a new message. The pages list
 * of a finished message is unmodifiable. The parser and Builder each use bit 1 to track whether
 * their current list is a private ArrayList that may be appended to. Serialized size and
 * initialization status are computed once and then cached.
 */
package app.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o00o000o.OooOO0O_2;
import o00o000o.OooOOO0_2;
import o00o000o.OooOOO_2;
import o00o000o.OooOo00_2;
import o00o000o.Oooo000_2;
import o00o000o.o00oO0o_2;
import o00o000o.oo000o_2;

public final class PageList extends OooOo00_2 implements oo000o_2 {
    /**
     * Every stream parse goes through here; the null DummyMarker only selects the overload that
     * delegates to the stream constructor.
     */
    public static o00oO0o_2<PageList> PARSER = new o00o000o.OooO0o_2<PageList>() {
        @Override
        public PageList OooO00o(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws Oooo000_2 {
            return new PageList(input, extensionRegistry, null);
        }
    };
    /**
     * Shared empty message built without reading input; the static block gives it an empty pages
     * list, and merges skip it by identity comparison.
     */
    public static final PageList DEFAULT_INSTANCE = new PageList(true);
    /**
     * -1 means not yet checked, 0 means some page failed its own check, and 1 means every page
     * passed.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until OooO00o first runs; after that the cached byte count is returned without
     * recomputing.
     */
    public int memoizedSerializedSize = -1;
    public List<PageItem> pages;
    public final o00o000o.OooOO0_2 unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public PageList(OooOO0O_2 input, OooOOO_2 extensionRegistry, DummyMarker marker) throws Oooo000_2 {
        this(input, extensionRegistry);
    }

    @Override
    public int OooO00o() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        // Each page adds its field-1 encoding as computed by OooOOO0_2.OooOOoo, so three pages
        // give three such terms plus the unknown-field bytes.
        for (int i = 0; i < pages.size(); i++) {
            total += OooOOO0_2.OooOOoo(1, pages.get(i));
        }
        return memoizedSerializedSize = total + unknownFields.size();
    }

    @Override
    public void OooO0O0(OooOOO0_2 output) throws IOException {
        // Called only for its side effect, so the size is cached before any page is written.
        OooO00o();
        for (int i = 0; i < pages.size(); i++) {
            output.OooooO0(1, pages.get(i));
        }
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
        // An empty list passes; otherwise the first page whose own check fails caches 0 and stops
        // the scan.
        for (int i = 0; i < getPagesCount(); i++) {
            if (!getPages(i).OooO0oO()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public PageList(OooOo00_2.OooO0O0 builder, DummyMarker marker) {
        this(builder);
    }

    public PageList(OooOo00_2.OooO0O0 builder) {
        super(builder);
        unknownFields = builder.OooOO0O();
    }

    /**
     * The flag is ignored, and pages stays null until initFields runs, which the static block does
     * for DEFAULT_INSTANCE.
     */
    public PageList(boolean noInit) {
        unknownFields = o00o000o.OooOO0_2.OooO0oO;
    }

    /**
     * Reads fields from the stream until the end of input; unrecognised fields are kept as unknown fields.
     */
    public PageList(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws Oooo000_2 {
        // Starts from the shared immutable empty list, so input with no field-1 entries needs no
        // allocation.
        initFields();
        o00o000o.OooOO0_2.OooO0O0 unknownFieldsOutput = o00o000o.OooOO0_2.OooOo0();
        OooOOO0_2 unknownFieldsCodedOutput = OooOOO0_2.Oooo0O0(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 1 is set once pages has been replaced by a fresh ArrayList; before that, pages is
        // the immutable empty list and must not be appended to.
        int mutableBitFields = 0;
        while (!done) {
            try {
                try {
                    int tag = input.Oooo0OO();
                    if (tag != 0) {
                        // Field 1, length-delimited message
                        if (tag == 10) {
                            // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type;
                            // the first such tag allocates the list, and later ones append in
                            // stream order.
                            if ((mutableBitFields & 1) != 1) {
                                pages = new ArrayList<>();
                                mutableBitFields |= 1;
                            }
                            pages.add(input.OooOo0(PageItem.PARSER, extensionRegistry));
                            continue;
                        }
                        // Any other nonzero tag goes to the inherited handler together with the
                        // unknown-field output; a false return ends the loop just as tag 0 does.
                        if (OooOOOo(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (Oooo000_2 e) {
                    // The exception is given this partly read message; Builder.OooOO0o later casts
                    // e.OooO00o() back and merges it, so pages read before the failure are not
                    // lost.
                    throw e.OooO(this);
                } catch (IOException e) {
                    throw new Oooo000_2(e.getMessage()).OooO(this);
                }
            } catch (Throwable e) {
                // The failure path runs the same finishing steps as success, so the partial
                // message still gets an unmodifiable list and its unknown fields before the error
                // propagates.
                if ((mutableBitFields & 1) == 1) {
                    pages = Collections.unmodifiableList(pages);
                }
                // Flush errors are ignored, and the finally block still assigns unknownFields, so
                // the final field is set on every path.
                try {
                    unknownFieldsCodedOutput.Oooo0();
                } catch (IOException flushError) {} finally {
                    unknownFields = unknownFieldsOutput.OooO0o0();
                }
                OooOOO0();
                throw e;
            }
        }
        // Only a list this parse allocated is wrapped; the empty list from initFields is already
        // immutable.
        if ((mutableBitFields & 1) == 1) {
            pages = Collections.unmodifiableList(pages);
        }
        try {
            unknownFieldsCodedOutput.Oooo0();
        } catch (IOException e) {} finally {
            unknownFields = unknownFieldsOutput.OooO0o0();
        }
        OooOOO0();
    }

    /**
     * pagesOf and assignPages give Builder direct access to the field; assignPages returns the
     * list it stored.
     */
    public static List pagesOf(PageList message) {
        return message.pages;
    }

    public static List assignPages(PageList message, List list) {
        message.pages = list;
        return list;
    }

    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static o00o000o.OooOO0_2 unknownFieldsOf(PageList message) {
        return message.unknownFields;
    }

    public static PageList.Builder newBuilder(PageList prototype) {
        return newBuilder().OooOOO0(prototype);
    }

    public static PageList.Builder newBuilder() {
        return PageList.Builder.create();
    }

    @Override
    public o00oO0o_2<PageList> OooO0o() {
        return PARSER;
    }

    public final void initFields() {
        // The empty list is immutable, so any code that adds pages must first swap in a mutable
        // list, as the parse loop and Builder do.
        pages = Collections.emptyList();
    }

    public PageItem getPages(int index) {
        return pages.get(index);
    }

    public int getPagesCount() {
        return pages.size();
    }

    @Override
    public PageList.Builder OooO0OO() {
        return newBuilder();
    }

    @Override
    public PageList.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends OooOo00_2.OooO0O0<PageList, PageList.Builder> implements oo000o_2 {
        /**
         * Bit 1 set means pages is this builder's own ArrayList; when it is clear, the list may be
         * shared or immutable and must be copied before any edit.
         */
        public int bitFields;
        public List<PageItem> pages = Collections.emptyList();

        public Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public PageList build() {
            PageList result = buildPartial();
            if (!result.OooO0oO()) {
                throw o00o000o.OooO0OO_2.OooO00o_2.OooO(result);
            }
            return result;
        }

        public PageList buildPartial() {
            PageList result = new PageList(this, null);
            // The list is wrapped and the bit cleared, so the message and the builder now share
            // it, and the next ensurePagesIsMutable copies it instead of changing the built
            // message.
            if ((bitFields & 1) == 1) {
                pages = Collections.unmodifiableList(pages);
                bitFields &= ~1;
            }
            PageList.assignPages(result, pages);
            return result;
        }

        public final void ensurePagesIsMutable() {
            if ((bitFields & 1) != 1) {
                pages = new ArrayList<>(pages);
                bitFields |= 1;
            }
        }

        @Override
        public PageList.Builder OooOOO0(PageList other) {
            if (other == PageList.getDefaultInstance()) {
                return this;
            }
            if (!PageList.pagesOf(other).isEmpty()) {
                // An empty builder list adopts other's list without copying and clears bit 1;
                // otherwise the lists are appended, so 2 builder pages merged with 3 others give
                // 5, the builder's first.
                if (pages.isEmpty()) {
                    pages = PageList.pagesOf(other);
                    bitFields &= ~1;
                } else {
                    ensurePagesIsMutable();
                    pages.addAll(PageList.pagesOf(other));
                }
            }
            // Other's unknown fields are combined with the builder's own and stored back.
            OooOOO(OooOO0O().OooO0o0(PageList.unknownFieldsOf(other)));
            return this;
        }

        @Override
        public PageList.Builder OooOO0o(OooOO0O_2 input, OooOOO_2 extensionRegistry) throws IOException {
            PageList parsedMessage = null;
            // Whether parsing succeeds or fails, the finally block merges whatever message was
            // read into this builder; on failure that partial message comes from the exception,
            // which is still rethrown.
            try {
                parsedMessage = PageList.PARSER.OooO00o(input, extensionRegistry);
            } catch (Oooo000_2 e) {
                parsedMessage = (PageList) e.OooO00o();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    OooOOO0(parsedMessage);
                }
            }
            return this;
        }

        public static PageList.Builder create() {
            return createBuilder();
        }

        public static PageList.Builder createBuilder() {
            return new PageList.Builder();
        }

        @Override
        public PageList.Builder clone() {
            // buildPartial clears bit 1, so the clone and this builder share one list until either
            // of them edits it.
            return createBuilder().OooOOO0(buildPartial());
        }

        public final void maybeForceBuilderInitialization() {
        }
    }
}
