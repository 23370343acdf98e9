/*
 * Adapts a MapperBase.ListMapper into an RxJava Func1, so a list of JSON models can be mapped
 * inside an Rx chain.
 */
package app.account.data.mapping;

import app.core.util.MapperBase;

import rx.functions.Func1;

import java.util.List;

public class ModelListMapper<JsonModelType extends JsonModel, Entity> implements Func1<Object, List<Entity>> {

    public MapperBase.ListMapper<JsonModelType, Entity> mapper;

    public ModelListMapper(MapperBase.ListMapper<JsonModelType, Entity> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<Entity> call(Object jsonModels) {
        return mapper.mapList((List) jsonModels);
    }
}
