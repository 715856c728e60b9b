/*
 * Declares the app's dependency-injection component tree as Dagger components nested in one holder
 * class. SingletonC is the root, and ActivityRetainedC and ServiceC are its children. ActivityC
 * and ViewModelC are children of ActivityRetainedC, FragmentC and ViewC are children of ActivityC,
 * and ViewWithFragmentC is a child of FragmentC. Each parent reaches its child through a small
 * builder module: the module's subcomponents attribute names the child, and its @Binds maps the
 * child's Builder to the matching Hilt builder type. The entry-point interfaces a component
 * implements are how Hilt's runtime managers pull a child builder or an injector out of a parent,
 * so a child can only be built from an existing parent. Every injectable screen, service or
 * ViewModel must appear in the interface or module lists at the right level.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.chat.ChatActivity_GeneratedInjector;
import com.dorsanex.chat.local_db.DBModule;
import com.dorsanex.modal.viewModel.BankAuthViewModel_HiltModules;
import com.dorsanex.modal.viewModel.BaseViewModel_HiltModules;
import com.dorsanex.modal.viewModel.FragmentDataShareViewModel_HiltModules;
import com.dorsanex.modal.viewModel.LoginViewModel_HiltModules;
import com.dorsanex.modal.viewModel.MainViewModel_HiltModules;
import com.dorsanex.modal.viewModel.MamaChatViewModel_HiltModules;
import com.dorsanex.modal.viewModel.NativeChartViewModel_HiltModules;
import com.dorsanex.modal.viewModel.SharedViewModel_HiltModules;
import com.dorsanex.modal.viewModel.SubmitBidViewModel_HiltModules;
import com.dorsanex.ui.activity.ChartActivity_GeneratedInjector;
import com.dorsanex.ui.activity.ChartViewerActivity_GeneratedInjector;
import com.dorsanex.ui.activity.ChartsActivity_GeneratedInjector;
import com.dorsanex.ui.activity.GameNavigationActivity_GeneratedInjector;
import com.dorsanex.ui.activity.NavigationActivity_GeneratedInjector;
import com.dorsanex.ui.activity.SplashActivity_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.CreateProfileActivity_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.ForgotMPINActivity_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.NumberActivity_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.OTPActivity_GeneratedInjector;
import com.dorsanex.ui.activity.register_flow.UpdateMPINActivity_GeneratedInjector;
import com.dorsanex.ui.fragments.bids.GamesBidHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.bids.GamesResultHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.chart.ChartFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.ChangeMPINFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.FundsFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.GameRateFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.HomePageFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.HowToPlayFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.JackpotFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.MyBidHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.NoticeboardFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.NotificationFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.PassbookFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.SettingFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.StarlineFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.dashboard.UserIdea_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.AddFundFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.BankDetailsFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.BankHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.DepositHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.WithdrawFundFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.funds.WithdrawHistoryFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.games.ChoicePanaSPDP_GeneratedInjector;
import com.dorsanex.ui.fragments.games.DPMotor_GeneratedInjector;
import com.dorsanex.ui.fragments.games.DigitBasedJodi_GeneratedInjector;
import com.dorsanex.ui.fragments.games.DoublePanaBulk_GeneratedInjector;
import com.dorsanex.ui.fragments.games.DoublePana_GeneratedInjector;
import com.dorsanex.ui.fragments.games.FullSangam_GeneratedInjector;
import com.dorsanex.ui.fragments.games.GameDashboardFragment_GeneratedInjector;
import com.dorsanex.ui.fragments.games.GroupJodi_GeneratedInjector;
import com.dorsanex.ui.fragments.games.HalfSangamA_GeneratedInjector;
import com.dorsanex.ui.fragments.games.HalfSangamB_GeneratedInjector;
import com.dorsanex.ui.fragments.games.JodiDigitBulk_GeneratedInjector;
import com.dorsanex.ui.fragments.games.JodiDigit_GeneratedInjector;
import com.dorsanex.ui.fragments.games.OddEven_GeneratedInjector;
import com.dorsanex.ui.fragments.games.PanelGroup_GeneratedInjector;
import com.dorsanex.ui.fragments.games.RedBracket_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SPDPTP_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SPMotor_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SingleDigitBulk_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SingleDigit_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SinglePanaBulk_GeneratedInjector;
import com.dorsanex.ui.fragments.games.SinglePana_GeneratedInjector;
import com.dorsanex.ui.fragments.games.TriplePanaBulk_GeneratedInjector;
import com.dorsanex.ui.fragments.games.TriplePana_GeneratedInjector;
import com.dorsanex.ui.fragments.games.TwoDigitPanel_GeneratedInjector;
import com.dorsanex.utils.MamaFirebaseMessagingService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class Mama567Hilt_HiltComponents {
  /**
   * Private so the holder is never instantiated; all use goes through its nested static types.
   */
  private Mama567Hilt_HiltComponents() {
  }

  /**
   * Naming ServiceC under subcomponents makes it a child of whichever component installs this
   * module, here SingletonC, so it inherits every singleton binding.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager request the generic ServiceComponentBuilder without knowing
     * ServiceC; Dagger fills it with its implementation of ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC sits directly under the root and its bindings
   * may depend on singleton ones.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC hands this builder out through the retained-component builder entry point it
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains this builder through the ActivityComponentBuilderEntryPoint
     * that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC beside the activity builder, which makes ViewModelC a sibling
   * of ActivityC rather than its child. A ViewModel can therefore use retained and singleton
   * bindings, but no activity, fragment or view bindings.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views built with ViewC see activity bindings but no fragment
   * bindings.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is a child of its host activity's component and can
   * use the activity-level bindings.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC is the only view component here that can see
   * fragment bindings.
   */
  @dagger.Module(
      subcomponents = Mama567Hilt_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules of its own, so a view injected here receives only the bindings it inherits
   * from FragmentC and that component's ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Hilt injects a fragment by casting this component to that fragment's _GeneratedInjector type,
   * so each injectable fragment must be listed among these interfaces. FragmentEntryPoint gives
   * fragments their default ViewModel factory, and ViewWithFragmentComponentBuilderEntryPoint lets
   * a view reach the ViewWithFragmentC builder through its fragment.
   */
  @Subcomponent(
      modules = Mama567Hilt_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements GamesBidHistoryFragment_GeneratedInjector,
      GamesResultHistoryFragment_GeneratedInjector, ChartFragment_GeneratedInjector, ChangeMPINFragment_GeneratedInjector, FundsFragment_GeneratedInjector, GameRateFragment_GeneratedInjector, HomePageFragment_GeneratedInjector, HowToPlayFragment_GeneratedInjector, JackpotFragment_GeneratedInjector, MyBidHistoryFragment_GeneratedInjector, NoticeboardFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, PassbookFragment_GeneratedInjector, SettingFragment_GeneratedInjector, StarlineFragment_GeneratedInjector, UserIdea_GeneratedInjector, AddFundFragment_GeneratedInjector, BankDetailsFragment_GeneratedInjector, BankHistoryFragment_GeneratedInjector, DepositHistoryFragment_GeneratedInjector, WithdrawFundFragment_GeneratedInjector, WithdrawHistoryFragment_GeneratedInjector, ChoicePanaSPDP_GeneratedInjector, DPMotor_GeneratedInjector, DigitBasedJodi_GeneratedInjector, DoublePanaBulk_GeneratedInjector, DoublePana_GeneratedInjector, FullSangam_GeneratedInjector, GameDashboardFragment_GeneratedInjector, GroupJodi_GeneratedInjector, HalfSangamA_GeneratedInjector, HalfSangamB_GeneratedInjector, JodiDigitBulk_GeneratedInjector, JodiDigit_GeneratedInjector, OddEven_GeneratedInjector, PanelGroup_GeneratedInjector, RedBracket_GeneratedInjector, SPDPTP_GeneratedInjector, SPMotor_GeneratedInjector, SingleDigitBulk_GeneratedInjector, SingleDigit_GeneratedInjector, SinglePanaBulk_GeneratedInjector, SinglePana_GeneratedInjector, TriplePanaBulk_GeneratedInjector, TriplePana_GeneratedInjector, TwoDigitPanel_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC with no modules, so views injected here get only activity, retained and
   * singleton bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Hilt builds one ViewModelC for each ViewModel it creates. Each BindsModule binds one ViewModel
   * into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. The nine
   * ViewModels named here are the same nine whose KeyModules are installed in ActivityRetainedC,
   * and the two lists must stay paired when a ViewModel is added or removed.
   */
  @Subcomponent(
      modules = {
          BankAuthViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          FragmentDataShareViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MamaChatViewModel_HiltModules.BindsModule.class,
          NativeChartViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SubmitBidViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends Hilt's ViewModelComponentBuilder so that HiltViewModelFactory can create ViewModelC
    // through the bound builder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Besides the two child builder modules, the modules here come from Hilt and supply
   * activity-level and default-factory bindings. Each injectable activity contributes one injector
   * interface, which Hilt casts to when injecting it. The remaining entry points give the activity
   * its default ViewModel factory, the inputs HiltViewModelFactory needs, and the FragmentC and
   * ViewC builders that its fragments and views request.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          Mama567Hilt_HiltComponents.FragmentCBuilderModule.class,
          Mama567Hilt_HiltComponents.ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements ChatActivity_GeneratedInjector, ChartActivity_GeneratedInjector, ChartViewerActivity_GeneratedInjector, ChartsActivity_GeneratedInjector, GameNavigationActivity_GeneratedInjector, NavigationActivity_GeneratedInjector, SplashActivity_GeneratedInjector, CreateProfileActivity_GeneratedInjector, ForgotMPINActivity_GeneratedInjector, LoginWithMPIN_GeneratedInjector, NumberActivity_GeneratedInjector, OTPActivity_GeneratedInjector, UpdateMPINActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BankAuthViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          FragmentDataShareViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          Mama567Hilt_HiltComponents.ActivityCBuilderModule.class,
          Mama567Hilt_HiltComponents.ViewModelCBuilderModule.class,
          MamaChatViewModel_HiltModules.KeyModule.class,
          NativeChartViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SubmitBidViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained from SingletonC, so a retained component can only be built once the root exists.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and sits directly under SingletonC, so the messaging service it injects can use
   * only singleton bindings. Activity-retained, activity and ViewModel bindings are not visible to
   * it.
   */
  @Subcomponent
  public static abstract class ServiceC implements MamaFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DBModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          Mama567Hilt_HiltComponents.ActivityRetainedCBuilderModule.class,
          Mama567Hilt_HiltComponents.ServiceCBuilderModule.class,
          Mama567ServiceModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements Mama567Hilt_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
