/*
 * Concrete MetricWriter with no changes, so it can be instantiated directly.
 */
package app.cache.metric.writer;

import app.syvevio.SyveVio;

import java.util.List;

public class MetricWriterImpl extends MetricWriter {

  public MetricWriterImpl(List<SyveVio> items) {
    super(items);
  }
}
