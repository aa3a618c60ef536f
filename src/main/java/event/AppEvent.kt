package event

/** 应用内事件，经 EventBus 发给订阅者（MainViewModel） */
class AppEvent
