package t8

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * 模块声明的入口（[com.evvazo.shishiyu.di.AppModuleViewModelModuleClosure] 所用的混淆名）：
 * n 取定义的选项，g 取根作用域，d().a 把定义登记进 [module]
 */
class a_2(val module: Module) {

    fun n(override: Boolean): Boolean = override

    /** Koin 根作用域的限定名 */
    fun g() = named("_root_")

    fun d(): a_2 = this

    @OptIn(KoinInternalApi::class)
    fun a(definition: q8.a_2<*>) {
        module.indexPrimaryType(FactoryInstanceFactory(definition.beanDefinition))
    }
}
