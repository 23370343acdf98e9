package velrato.android.common.domain.api.mapping.response;

import java.util.List;

/**
 * Reply of the mapping look-up: the app contents an external identifier (a scanned url) stands
 * for, each as its type ("activity" ...) and id.
 */
public class MappingGetResponse {

    public List<Mapping> result;

    public static class Mapping {
        public String type;
        public long id;
    }
}
