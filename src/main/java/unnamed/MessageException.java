/*
 * An exception carrying one optional message string with Thrift-style accessors, where null always
 * means absent. Copying, equality and ordering all follow that presence rule. getMessage returns
 * this field, not the detail stored by Exception, which the constructors never set.
 */
package unnamed;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class MessageException extends Exception {

  public String message;

  public MessageException() {
  }

  public MessageException(String message) {
    this();
    this.message = message;
  }

  /**
   * Performs a copy on <i>other</i>.
   */
  public MessageException(MessageException other) {
    // The copy's message is null either way when other has none; other must itself be non-null.
    if (other.message != null) {
      this.message = other.message;
    }
  }

  public MessageException copy() {
    return new MessageException(this);
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void unsetMessage() {
    this.message = null;
  }

  /**
   * Passing true leaves the field unchanged, because presence cannot be set without a value.
   */
  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  public void clear() {
    this.message = null;
  }

  /**
   * Checks if the message is set.
   */
  public boolean isSetMessage() {
    return this.message != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }

    if (that instanceof MessageException) {
      return sameAs((MessageException)that);
    }
    return false;
  }

  public boolean sameAs(MessageException that) {
    if (that == null) {
      return false;
    }

    boolean thisPresent = this.message != null;
    boolean thatPresent = that.message != null;
    // Two absent messages count as equal; one present and one absent never do.
    if (thisPresent || thatPresent) {
      if (!(thisPresent && thatPresent)) {
        return false;
      }

      if (!this.message.equals(that.message)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals for every message value.
    return 0;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("LightningException");
    buffer.append("(");
    buffer.append("message:");
    if (this.message == null) {
      buffer.append("null");
    } else {
      buffer.append(this.message);
    }

    buffer.append(")");
    return buffer.toString();
  }

  public void validate() throws TException {

  }

  /**
   * Orders by class name when classes differ, then absent before present, since false sorts before
   * true, then by message text. For example, an absent message against "x" gives a negative
   * result, and a null other throws.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    MessageException that = (MessageException) other;
    int lastComparison = TBaseHelper.compareTo(this.message != null, that.message != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.message != null) {
      lastComparison = TBaseHelper.compareTo(this.message, that.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
}
