/*
 * Builds the Retrofit-providing component from a NetModule and hands out one Retrofit per
 * component instance. The Builder supplies a default NetModule when none is set, and initialize
 * wraps the module's factory in DoubleCheck. The first exposeRetrofit call creates the instance,
 * and later calls return that same instance.
 */
package com.dorbefen.dentalmall.retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerApiClientComponent implements ApiClientComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerApiClientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiClientComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    this.provideRetrofitProvider =
        DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule));
  }

  @Override
  public Retrofit exposeRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {}

    public ApiClientComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApiClientComponent(this);
    }

    public Builder netModule(NetModule netModule) {
      // Passing null throws NullPointerException at once, instead of falling back to the default
      // module in build.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
