/*
 * Declares the Dagger component tree that supplies every injected dependency in the app, as a
 * chain of nested components. ApplicationC is the root, and its builder modules make
 * ActivityRetainedC and ServiceC its children. Below that, ActivityRetainedC parents ActivityC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. A child sees all
 * bindings of its ancestors but none of its descendants, so the component a module is listed in
 * decides who can use it. Each component extends the *_GeneratedInjector interfaces of the types
 * it injects, and the *EntryPoint interfaces let each level fetch the builder of the level below,
 * so components are created top-down.
 */
package com.dralafen.cleaner.junk.remove;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.dralafen.cleaner.junk.remove.di.AppModule;
import com.dralafen.cleaner.junk.remove.di.ApplicationsModule;
import com.dralafen.cleaner.junk.remove.di.BillingService;
import com.dralafen.cleaner.junk.remove.di.FilesModule;
import com.dralafen.cleaner.junk.remove.di.MemoryModule;
import com.dralafen.cleaner.junk.remove.di.RemoteModule;
import com.dralafen.cleaner.junk.remove.di.ResourcesModule;
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.services.AppsReceiver_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.services.BatteryReceiver_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.services.BootReceiver_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.services.FcmService_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.services.ToolbarService_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.dialogs.LikeAppDialog_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.GdprActivity_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.contact.ContactUsFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.contact.ContactUsViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles.BigFilesPermissionsFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles.BigFilesPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles.BigFilesViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.loader.LoaderFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.loader.LoaderViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.MainFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.MainViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.apps.AppsFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.apps.AppsPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.apps.AppsViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.battery.BatteryProcessFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.battery.BatteryViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.CleanFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.CleanPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.CleanProcessFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.CleanViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.done.DoneFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.fan.FanFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.fan.FanPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.fan.FanProcessFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.fan.FanViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.optimization.OptimizationFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.optimization.OptimizationPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.optimization.OptimizationProcessFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.optimization.OptimizationViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.main.speed.SpeedFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.speed.SpeedPrepareFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.speed.SpeedProcessFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.main.speed.SpeedViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.apps.QuickAppsFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.apps.QuickAppsViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.notification.battery.QuickBatteryFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.battery.QuickBatteryViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.notification.clean.QuickCleanFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.clean.QuickCleanViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.notification.fan.QuickFanFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.fan.QuickFanViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.notification.speed.QuickSpeedFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.notification.speed.QuickSpeedViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumAdsFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumAdsViewModel_HiltModule;
import com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumFragment_GeneratedInjector;
import com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested types and has no members of its own to use.
 */
public final class App_HiltComponents {
  /**
   * Private so the class serves only as a namespace and is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes its Builder injectable in the component
   * that installs this module, here ApplicationC, which makes ActivityRetainedC a child of
   * ApplicationC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete builder under the Hilt builder interface, so code that asks for
     * ActivityRetainedComponentBuilder gets a builder of ActivityRetainedC without naming that
     * class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child and gives activities access to
   * the view-model bindings installed there.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Same aliasing as for the retained builder; the ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC reads this binding.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is built as a child of an activity component and
   * inherits its bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentBuilderEntryPoint on ActivityC; without it that entry point would
     * have no binding and Dagger would fail at build time.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed directly in ApplicationC, so services skip the activity levels and see only
   * application-wide bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Read through ServiceComponentBuilderEntryPoint on ApplicationC when a service needs its own
     * component.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views get a child of the activity component with no fragment
   * bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views reached through a fragment get a component below the fragment
   * level that also sees fragment bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationsModule.class,
          BillingService.class,
          FilesModule.class,
          MemoryModule.class,
          RemoteModule.class,
          ResourcesModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      AlarmReceiver_GeneratedInjector,
      AppsReceiver_GeneratedInjector,
      BatteryReceiver_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Sits between the application and activity levels and holds the binding modules of every listed
   * view model. These bindings are visible to activities, fragments and views, but not to services
   * or the root. A new view model's module must be added here for activities or fragments to
   * receive it. It declares no injector interfaces, so it injects no Android type itself, and its
   * ActivityComponentBuilderEntryPoint hands out the ActivityC builder.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          AppsViewModel_HiltModule.class,
          BatteryViewModel_HiltModule.class,
          BigFilesViewModel_HiltModule.class,
          CleanViewModel_HiltModule.class,
          ContactUsViewModel_HiltModule.class,
          FanViewModel_HiltModule.class,
          LoaderViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          OptimizationViewModel_HiltModule.class,
          PremiumAdsViewModel_HiltModule.class,
          PremiumViewModel_HiltModule.class,
          QuickAppsViewModel_HiltModule.class,
          QuickBatteryViewModel_HiltModule.class,
          QuickCleanViewModel_HiltModule.class,
          QuickFanViewModel_HiltModule.class,
          QuickSpeedViewModel_HiltModule.class,
          SpeedViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its builder methods come from the Hilt interface it extends; Dagger supplies the
    // implementation, and ActivityRetainedCBuilderModule aliases it to that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects GdprActivity and MainActivity; an activity added to the app needs its injector
   * interface added to this list. The two ViewModel factory modules and the matching
   * ActivityEntryPoint give activities their view-model factory from this component, which can
   * draw on the bindings of its ActivityRetainedC parent.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements GdprActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityComponentBuilderEntryPoint on the parent ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects each listed fragment and the dialog through its own injector interface; a fragment
   * missing from this list cannot receive injected members from this component. As a child of
   * ActivityC, a fragment sees the bindings of its activity, the retained level and the
   * application. FragmentEntryPoint and the fragment factory modules supply view-model factories
   * for fragments. The ViewWithFragment entry point hands out the builder for views inside
   * fragments.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements LikeAppDialog_GeneratedInjector,
      ContactUsFragment_GeneratedInjector,
      BigFilesPermissionsFragment_GeneratedInjector,
      BigFilesPrepareFragment_GeneratedInjector,
      LoaderFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      AppsFragment_GeneratedInjector,
      AppsPrepareFragment_GeneratedInjector,
      BatteryProcessFragment_GeneratedInjector,
      CleanFragment_GeneratedInjector,
      CleanPrepareFragment_GeneratedInjector,
      CleanProcessFragment_GeneratedInjector,
      DoneFragment_GeneratedInjector,
      FanFragment_GeneratedInjector,
      FanPrepareFragment_GeneratedInjector,
      FanProcessFragment_GeneratedInjector,
      OptimizationFragment_GeneratedInjector,
      OptimizationPrepareFragment_GeneratedInjector,
      OptimizationProcessFragment_GeneratedInjector,
      SpeedFragment_GeneratedInjector,
      SpeedPrepareFragment_GeneratedInjector,
      SpeedProcessFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      QuickAppsFragment_GeneratedInjector,
      QuickBatteryFragment_GeneratedInjector,
      QuickCleanFragment_GeneratedInjector,
      QuickFanFragment_GeneratedInjector,
      QuickSpeedFragment_GeneratedInjector,
      PremiumAdsFragment_GeneratedInjector,
      PremiumFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through FragmentComponentBuilderEntryPoint on ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so FcmService and ToolbarService get only what ApplicationC
   * provides. The four receivers have no component here and are injected by ApplicationC directly.
   */
  @Subcomponent
  public abstract static class ServiceC implements FcmService_GeneratedInjector,
      ToolbarService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Aliased to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors, so it only passes the bindings of its ActivityC parent on to
   * views.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented by FragmentC, so it also sees fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
