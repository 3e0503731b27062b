package unnamed;

import dagger.MapKey;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType;

/** Map key of the device repositories: the kind of TV a repository drives. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface DeviceTypeKey {
   DeviceType value();
}
