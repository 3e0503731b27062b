/*
 * Writes an InetSocketAddress as a single JSON string of the form host:port. It uses the host name
 * when one is present and the literal address otherwise. When polymorphic typing is on, it wraps
 * that string in type-id markers.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class InetSocketAddressSerializer extends StdScalarSerializer<InetSocketAddress>
{
    public InetSocketAddressSerializer() {
        super(InetSocketAddress.class);
    }

    @Override
    public void serialize(InetSocketAddress value, JsonGenerator g, SerializerProvider provider)
            throws IOException
    {
        InetAddress addr = value.getAddress();
        // An unresolved address has no InetAddress, so its stored host name is used as given.
        // Otherwise InetAddress.toString() yields either name/literal or /literal.
        String str = (addr == null) ? value.getHostName() : addr.toString().trim();
        // The address text may contain a '/' separator; keep only the host part.
        int ix = str.indexOf('/');
        String host;
        if (ix >= 0) {
            if (ix == 0) { // just '/'
                host = str.substring(1);
                if (addr instanceof Inet6Address) { // careful to re-enclose IPv6 addrs
                    host = "[" + host + "]";
                }
            } else {
                host = str.substring(0, ix);
            }
        } else {
            host = str;
        }
        g.writeString(host+":"+value.getPort());
    }

    @Override
    public void serializeWithType(InetSocketAddress value, JsonGenerator g, SerializerProvider provider,
            TypeSerializer typeSer)
            throws IOException
    {
        // The VALUE_STRING shape tells the type serializer that the value is a scalar string, so
        // the prefix and suffix it writes suit a string.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g, typeSer.typeId(value,
                InetSocketAddress.class, JsonToken.VALUE_STRING));
        serialize(value, g, provider);
        typeSer.writeTypeSuffix(g, typeIdDef);
    }
}
