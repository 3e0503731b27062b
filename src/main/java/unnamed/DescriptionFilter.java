/*
 * Holds a Thrift struct with three optional fields: a sid string (field 1), a Device2 (field 2)
 * and an unavailable flag (field 3). The object fields count as present when they are non-null.
 * The boolean keeps its presence in __isset_vector, because a primitive cannot be null. equals,
 * hashCode, compareTo, write and toString all check presence before using a value, so an absent
 * field and a present one never match. read fills fields from a protocol, and write emits only the
 * present ones, ending with a stop marker.
 */
package unnamed;

import java.io.Serializable;

import org.apache.thrift.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class DescriptionFilter implements TBase, Serializable {
    /**
     * Index of the unavailable flag in __isset_vector. It is the only primitive field, so it is
     * the only one that needs a presence bit.
     */
    public static final int __UNAVAILABLE_ISSET_ID = 0;
    /**
     * Presence bits for primitive fields. Every constructor allocates it with length 1.
     */
    public boolean[] __isset_vector;
    public String sid;
    public Device2 device;
    public boolean unavailable;

    /**
     * Descriptors written before each value. Their ids and types must match the case labels and
     * type checks in read, or the fields are skipped when read back.
     */
    public static final TField SID_FIELD_DESC = new TField("sid", TType.STRING, (short)1);
    public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short)2);
    public static final TField UNAVAILABLE_FIELD_DESC = new TField("unavailable", TType.BOOL, (short)3);


    /**
     * Leaves unavailable unset, so it is neither written nor compared until setUnavailable is
     * called.
     */
    public DescriptionFilter(
        String sid,
        Device2 device)
    {
        this();
        this.sid = sid;
        this.device = device;
    }

    /**
     * Starts with every field absent: both references null and the unavailable bit false.
     */
    public DescriptionFilter() {
        __isset_vector = new boolean[1];
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DescriptionFilter(DescriptionFilter other) {
        __isset_vector = new boolean[1];
        // Copies the presence bits first, so the unavailable flag keeps the same set or unset
        // state as in other.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        if (other.isSetSid()) {
            // The String is shared rather than duplicated. Strings are immutable, so the copy
            // still cannot change other.
            this.sid = other.sid;
        }
        if (other.isSetDevice()) {
            // Device2 is copied through its own copy constructor, so later changes to other.device
            // do not reach this copy.
            this.device = new Device2(other.device);
        }
        // Copied even when unset. It then carries the value but not the presence that the bit
        // copied above decides.
        this.unavailable = other.unavailable;
    }

    public DescriptionFilter deepCopy() {
        return new DescriptionFilter(this);
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void unsetSid() {
        this.sid = null;
    }

    // Returns true if field sid is set (has been asigned a value) and false otherwise
    public boolean isSetSid() {
        return this.sid != null;
    }

    /**
     * Passing true does nothing, because presence of sid comes only from a non-null value. Only
     * false changes state, by clearing the field.
     */
    public void setSidIsSet(boolean value) {
        if (!value) {
            this.sid = null;
        }
    }

    public Device2 getDevice() {
        return this.device;
    }

    public void setDevice(Device2 device) {
        this.device = device;
    }

    public void unsetDevice() {
        this.device = null;
    }

    // Returns true if field device is set (has been asigned a value) and false otherwise
    public boolean isSetDevice() {
        return this.device != null;
    }

    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    public boolean isUnavailable() {
        return this.unavailable;
    }

    /**
     * Also marks the field present, so setUnavailable(false) differs from never setting it.
     * equals, hashCode, write and toString all see the difference.
     */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        setUnavailableIsSet(true);
    }

    /**
     * Only clears the presence bit. The stored value stays, but every presence-checking method now
     * ignores it.
     */
    public void unsetUnavailable() {
        __isset_vector[__UNAVAILABLE_ISSET_ID] = false;
    }

    // Returns true if field unavailable is set (has been asigned a value) and false otherwise
    public boolean isSetUnavailable() {
        return __isset_vector[__UNAVAILABLE_ISSET_ID];
    }

    public void setUnavailableIsSet(boolean value) {
        __isset_vector[__UNAVAILABLE_ISSET_ID] = value;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof DescriptionFilter) {
            return this.isEqualTo((DescriptionFilter)that);
        }
        return false;
    }

    public boolean isEqualTo(DescriptionFilter that) {
        if (that == null) {
            return false;
        }

        boolean this_present_sid = true && this.isSetSid();
        boolean that_present_sid = true && that.isSetSid();
        // Per field: both absent counts as equal, one absent makes the objects unequal, and both
        // present compares the values. For example, a new object and one after
        // setUnavailable(false) both hold false, yet they are unequal because only one has the
        // flag set.
        if (this_present_sid || that_present_sid) {
            if (!(this_present_sid && that_present_sid))
                return false;
            if (!this.sid.equals(that.sid))
                return false;
        }

        boolean this_present_device = true && this.isSetDevice();
        boolean that_present_device = true && that.isSetDevice();
        if (this_present_device || that_present_device) {
            if (!(this_present_device && that_present_device))
                return false;
            // The nested struct is compared field by field through Device2.isEqualTo, not by
            // reference.
            if (!this.device.isEqualTo(that.device))
                return false;
        }

        boolean this_present_unavailable = true && this.isSetUnavailable();
        boolean that_present_unavailable = true && that.isSetUnavailable();
        if (this_present_unavailable || that_present_unavailable) {
            if (!(this_present_unavailable && that_present_unavailable))
                return false;
            if (this.unavailable != that.unavailable)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each presence flag is appended before its value, matching equals: objects that equals
        // treats as equal add the same sequence, and an absent field adds only false.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_sid = true && isSetSid();
        builder.append(present_sid);
        if (present_sid)
            builder.append(sid);

        boolean present_device = true && isSetDevice();
        builder.append(present_device);
        if (present_device)
            builder.append(device);

        boolean present_unavailable = true && isSetUnavailable();
        builder.append(present_unavailable);
        if (present_unavailable)
            builder.append(unavailable);

        return builder.toHashCode();
    }

    /**
     * Returns the object to the state of the no-argument constructor, with both the unavailable
     * bit and its value reset.
     */
    public void clear() {
        this.sid = null;
        this.device = null;
        setUnavailableIsSet(false);
        this.unavailable = false;
    }

    @Override
    public int compareTo(Object __that) {
        // Objects of different classes are ordered by class name. The cast below only happens when
        // the classes match.
        if (!getClass().equals(__that.getClass())) {
            return getClass().getName().compareTo(__that.getClass().getName());
        }
        DescriptionFilter __typedThat = (DescriptionFilter)__that;

        int __lastComparison = 0;

        // TBaseHelper orders false before true, so an object without sid sorts before one with
        // sid. Values are compared only when both sides have the field. For example, with sid "a"
        // against "b", this returns a negative number.
        __lastComparison = TBaseHelper.compareTo(isSetSid(), __typedThat.isSetSid());
        if (__lastComparison != 0) {
            return __lastComparison;
        }
        if (isSetSid()) {
            __lastComparison = TBaseHelper.compareTo(sid, __typedThat.sid);
            if (__lastComparison != 0) {
                return __lastComparison;
            }
        }
        __lastComparison = TBaseHelper.compareTo(isSetDevice(), __typedThat.isSetDevice());
        if (__lastComparison != 0) {
            return __lastComparison;
        }
        if (isSetDevice()) {
            // Ordering of the nested struct is left to Device2.compareTo.
            __lastComparison = device.compareTo(__typedThat.device);
            if (__lastComparison != 0) {
                return __lastComparison;
            }
        }
        __lastComparison = TBaseHelper.compareTo(isSetUnavailable(), __typedThat.isSetUnavailable());
        if (__lastComparison != 0) {
            return __lastComparison;
        }
        if (isSetUnavailable()) {
            __lastComparison = TBaseHelper.compareTo(unavailable, __typedThat.unavailable);
            if (__lastComparison != 0) {
                return __lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads field headers until STOP and stores each known id whose wire type matches. Unknown ids
     * and mismatched types are skipped, so the input may carry fields this struct does not define.
     * Fields missing from the input keep their earlier values, because read does not clear the
     * object first.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id)
            {
                case 1: // SID
                    if (field.type == TType.STRING) {
                        this.sid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // DEVICE
                    if (field.type == TType.STRUCT) {
                        // A fresh Device2 is built for each occurrence, replacing any previous
                        // device rather than merging into it.
                        this.device = new Device2();
                        this.device.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // UNAVAILABLE
                    if (field.type == TType.BOOL) {
                        this.unavailable = iprot.readBool();
                        // The presence bit is set alongside the value, so a flag read from the
                        // wire is written back out again.
                        setUnavailableIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

            // No checks run here, because validate is empty.
            validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Fields go out in id order 1, 2, 3, each only when present. writeFieldStop produces the
        // STOP header that ends the loop in read.
        validate();

        oprot.writeStructBegin(new TStruct("DescriptionFilter"));
        if (this.sid != null) {
            oprot.writeFieldBegin(SID_FIELD_DESC);
            oprot.writeString(this.sid);
            oprot.writeFieldEnd();
        }
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (isSetUnavailable()) {
            oprot.writeFieldBegin(UNAVAILABLE_FIELD_DESC);
            oprot.writeBool(this.unavailable);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // sid and device are always printed, with "null" for absent values. unavailable appears
        // only when set. For example, new DescriptionFilter("a", null) gives
        // DescriptionFilter(sid:a, device:null).
        StringBuffer sb = new StringBuffer("DescriptionFilter(");
        boolean first = true;

        sb.append("sid:");
        if (this.sid == null) {
            sb.append("null");
        } else {
            sb.append(this.sid);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        first = false;
        if (isSetUnavailable()) {
            if (!first) sb.append(", ");
            sb.append("unavailable:");
            sb.append(this.unavailable);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called by both read and write. With no required fields it accepts every state.
     */
    public void validate() throws TException {
        // No required fields to check.
    }
}
